/*
 * Builds report presenters from three Providers. Each get asks every Provider for a value and
 * passes them to newInstance, so each call makes a new presenter. Whether the dependencies are
 * shared depends on how the Providers themselves are scoped. create and newInstance are static
 * entry points that build the same way.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingProgramReportPresenter_Factory implements Factory<OnboardingProgramReportPresenter> {
  // There is one Provider for each constructor parameter, and each is resolved on every get rather
  // than when the factory is made.
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public OnboardingProgramReportPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public OnboardingProgramReportPresenter get() {
    // The argument order must match the presenter constructor: interactor, then error handler,
    // then localization provider.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get());
  }

  public static OnboardingProgramReportPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, l10nResourcesProvider);
  }

  public static OnboardingProgramReportPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler,
      L10nResourcesProvider l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter(onboardingInteractor, errorHandler, l10nResourcesProvider);
  }
}
