/*
 * Supplies an ErrorHandler by fetching an L10nResourcesProvider from its provider and passing it
 * to the held AppModule's provideErrorHandler. The localisation dependency is resolved only when
 * get() runs, so a component can pass in a provider that is built later, such as the one from
 * AppModule_ProvideL10nResourcesProviderFactory.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public AppModule_ProvideErrorHandlerFactory(
      AppModule module, Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.module = module;
    // Stored as a Provider rather than a value, so the L10nResourcesProvider is not built until an
    // ErrorHandler is requested.
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public ErrorHandler get() {
    // Each get() fetches a L10nResourcesProvider and calls the module once more.
    return provideErrorHandler(module, l10nResourcesProvider.get());
  }

  public static AppModule_ProvideErrorHandlerFactory create(
      AppModule module, Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new AppModule_ProvideErrorHandlerFactory(module, l10nResourcesProvider);
  }

  public static ErrorHandler provideErrorHandler(
      AppModule instance, L10nResourcesProvider l10nResourcesProvider) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideErrorHandler(l10nResourcesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
