/*
 * Supplies an L10nResourcesProvider by calling provideL10nResourcesProvider on the held AppModule.
 * It has no dependencies of its own, and its output is the kind of value that
 * AppModule_ProvideErrorHandlerFactory asks for.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideL10nResourcesProviderFactory implements Factory<L10nResourcesProvider> {
  private final AppModule module;

  public AppModule_ProvideL10nResourcesProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public L10nResourcesProvider get() {
    // No caching here; every call goes back to the module.
    return provideL10nResourcesProvider(module);
  }

  public static AppModule_ProvideL10nResourcesProviderFactory create(AppModule module) {
    return new AppModule_ProvideL10nResourcesProviderFactory(module);
  }

  public static L10nResourcesProvider provideL10nResourcesProvider(AppModule instance) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideL10nResourcesProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
