/*
 * Fills the recommendations fragment's presenterProvider field with the Provider held since
 * construction. injectMembers goes through the static injectPresenterProvider, which other callers
 * can also use directly.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingRecommendationsFragment_MembersInjector implements MembersInjector<OnboardingRecommendationsFragment> {
  private final Provider<OnboardingRecommendationsPresenter> presenterProvider;

  public OnboardingRecommendationsFragment_MembersInjector(
      Provider<OnboardingRecommendationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingRecommendationsFragment> create(
      Provider<OnboardingRecommendationsPresenter> presenterProvider) {
    return new OnboardingRecommendationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingRecommendationsFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingRecommendationsFragment instance,
      Provider<OnboardingRecommendationsPresenter> presenterProvider) {
    // This only stores the Provider; the presenter is created or fetched later, when the fragment
    // calls get on it.
    instance.presenterProvider = presenterProvider;
  }
}
