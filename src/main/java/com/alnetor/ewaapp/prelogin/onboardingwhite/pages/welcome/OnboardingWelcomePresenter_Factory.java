/*
 * Builds OnboardingWelcomePresenter from five providers. The constructor and create only store the
 * providers. get() resolves each provider once per call and passes the values to newInstance.
 * Every call yields a separate presenter with its own subscriptions and an empty auth-ways list.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWelcomePresenter_Factory implements Factory<OnboardingWelcomePresenter> {
  // Held unresolved, so the facade is obtained only when get() runs.
  private final Provider<LanguageInteractorFacade> languageInteractorFacadeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public OnboardingWelcomePresenter_Factory(
      Provider<LanguageInteractorFacade> languageInteractorFacadeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.languageInteractorFacadeProvider = languageInteractorFacadeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authControllerProvider = authControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public OnboardingWelcomePresenter get() {
    // The argument order must match the presenter constructor: facade, error handler, auth
    // controller, session controller, events logger.
    return newInstance(languageInteractorFacadeProvider.get(), errorHandlerProvider.get(), authControllerProvider.get(), sessionControllerProvider.get(), eventsLoggerProvider.get());
  }

  public static OnboardingWelcomePresenter_Factory create(
      Provider<LanguageInteractorFacade> languageInteractorFacadeProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new OnboardingWelcomePresenter_Factory(languageInteractorFacadeProvider, errorHandlerProvider, authControllerProvider, sessionControllerProvider, eventsLoggerProvider);
  }

  public static OnboardingWelcomePresenter newInstance(
      LanguageInteractorFacade languageInteractorFacade, ErrorHandler errorHandler,
      AuthController authController, SessionController sessionController,
      EventsLogger eventsLogger) {
    // No null check here. The presenter's non-null Kotlin parameters reject a null when it is
    // constructed.
    return new OnboardingWelcomePresenter(languageInteractorFacade, errorHandler, authController, sessionController, eventsLogger);
  }
}
