/*
 * Dagger factory for the e-mail page presenter: it keeps a provider for the onboarding interactor
 * and builds a new presenter on each get, while newInstance builds one from an interactor the
 * caller already holds.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail;

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingLeaveEmailPresenter_Factory implements Factory<OnboardingLeaveEmailPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public OnboardingLeaveEmailPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public OnboardingLeaveEmailPresenter get() {
    // The interactor provider is asked on every get rather than once in the constructor, so the
    // interactor's own binding decides whether presenters share one.
    return newInstance(onboardingInteractorProvider.get());
  }

  public static OnboardingLeaveEmailPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new OnboardingLeaveEmailPresenter_Factory(onboardingInteractorProvider);
  }

  public static OnboardingLeaveEmailPresenter newInstance(
      OnboardingInteractor onboardingInteractor) {
    return new OnboardingLeaveEmailPresenter(onboardingInteractor);
  }
}
