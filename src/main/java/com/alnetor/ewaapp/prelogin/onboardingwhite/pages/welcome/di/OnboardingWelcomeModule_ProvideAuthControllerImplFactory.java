/*
 * Builds AuthControllerImpl objects for Dagger from OnboardingWelcomeModule. The factory keeps the
 * module and two providers it was given. Each get() takes a fresh EventsLogger and ErrorHandler
 * from those providers and passes them to the static provideAuthControllerImpl. Nothing is cached
 * here, so every get() calls the module again.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWelcomeModule_ProvideAuthControllerImplFactory implements Factory<AuthControllerImpl> {
  private final OnboardingWelcomeModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerImplFactory(OnboardingWelcomeModule module, Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthControllerImpl get() {
    // The providers are asked only when get() runs, not when the factory is built, so their own
    // scoping decides whether the instances are shared.
    return provideAuthControllerImpl(module, eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerImplFactory create(OnboardingWelcomeModule module, Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerImplFactory(module, eventsLoggerProvider, errorHandlerProvider);
  }

  public static AuthControllerImpl provideAuthControllerImpl(OnboardingWelcomeModule instance, EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null controller never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAuthControllerImpl(eventsLogger, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
