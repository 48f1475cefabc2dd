/*
 * Dagger factory for the calculating presenter: it keeps providers for the onboarding interactor
 * and the error handler and builds a new presenter on each get, while newInstance builds one from
 * objects the caller already holds.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingProgramCalculatingPresenter_Factory implements Factory<OnboardingProgramCalculatingPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OnboardingProgramCalculatingPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OnboardingProgramCalculatingPresenter get() {
    // Both providers are asked on each get, so each presenter receives whatever the two bindings
    // give at that moment, whether shared or new.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingProgramCalculatingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingProgramCalculatingPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider);
  }

  public static OnboardingProgramCalculatingPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler) {
    return new OnboardingProgramCalculatingPresenter(onboardingInteractor, errorHandler);
  }
}
