/*
 * Supplies an ErrorHandler built by AppModule from an L10nResourcesProvider. get() resolves that
 * dependency through its provider on each call, then the static method hands both the module and
 * the dependency to the module's provide method. A null result raises a NullPointerException with
 * the fixed message, and nothing is cached here between calls.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorHandler$app_ewaChinaReleaseFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public AppModule_ProvideErrorHandler$app_ewaChinaReleaseFactory(AppModule module,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.module = module;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public ErrorHandler get() {
    // The L10nResourcesProvider is fetched anew on each call; whether it is the same object each
    // time depends on the provider passed in.
    return provideErrorHandler$app_ewaChinaRelease(module, l10nResourcesProvider.get());
  }

  public static AppModule_ProvideErrorHandler$app_ewaChinaReleaseFactory create(AppModule module,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new AppModule_ProvideErrorHandler$app_ewaChinaReleaseFactory(module, l10nResourcesProvider);
  }

  public static ErrorHandler provideErrorHandler$app_ewaChinaRelease(AppModule instance,
      L10nResourcesProvider l10nResourcesProvider) {
    return Preconditions.checkNotNull(instance.provideErrorHandler$app_ewaChinaRelease(l10nResourcesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
