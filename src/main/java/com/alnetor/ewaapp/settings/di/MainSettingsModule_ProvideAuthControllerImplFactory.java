/*
 * Factory that builds an AuthControllerImpl through MainSettingsModule.provideAuthControllerImpl,
 * feeding it an EventsLogger and an ErrorHandler taken from their providers. The AuthController
 * and AuthControllerUi factories in this package take AuthControllerImpl as their input.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerImplFactory implements Factory<AuthControllerImpl> {
  private final MainSettingsModule module;
  private final Provider<EventsLogger> eventsLoggerProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public MainSettingsModule_ProvideAuthControllerImplFactory(MainSettingsModule module,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthControllerImpl get() {
    // The logger is fetched before the error handler. Both come from their providers on every get,
    // so any sharing of instances is decided by the providers' scopes.
    return provideAuthControllerImpl(module, eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerImplFactory create(MainSettingsModule module,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MainSettingsModule_ProvideAuthControllerImplFactory(module, eventsLoggerProvider, errorHandlerProvider);
  }

  public static AuthControllerImpl provideAuthControllerImpl(MainSettingsModule instance,
      EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // A null result from the module makes checkNotNull throw at once, instead of passing null into
    // the dependency graph.
    return Preconditions.checkNotNull(instance.provideAuthControllerImpl(eventsLogger, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
