/*
 * Creates OnboardingChooseLanguagePresenter instances from four providers: the onboarding
 * interactor, error handler, events logger and language use case. get resolves all four and calls
 * newInstance, which is a plain constructor call.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingChooseLanguagePresenter_Factory implements Factory<OnboardingChooseLanguagePresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  /**
   * Stores the providers only; nothing is resolved at construction.
   */
  public OnboardingChooseLanguagePresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public OnboardingChooseLanguagePresenter get() {
    // Each call builds a new presenter and queries every provider again, so how long a presenter
    // lives is up to whoever calls get.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), languageUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor.
   */
  public static OnboardingChooseLanguagePresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new OnboardingChooseLanguagePresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, eventsLoggerProvider, languageUseCaseProvider);
  }

  /**
   * Unlike the module-backed factories, no null check is needed on the result because a
   * constructor cannot return null; the arguments themselves are not checked here.
   */
  public static OnboardingChooseLanguagePresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler,
      EventsLogger eventsLogger, LanguageUseCase languageUseCase) {
    return new OnboardingChooseLanguagePresenter(onboardingInteractor, errorHandler, eventsLogger, languageUseCase);
  }
}
