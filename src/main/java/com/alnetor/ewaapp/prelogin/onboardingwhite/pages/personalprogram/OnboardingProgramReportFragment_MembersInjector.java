/*
 * Fills the fragment's presenterProvider field. injectMembers delegates to the static
 * injectPresenterProvider, which assigns the Provider held since construction, and create is the
 * static way to build the injector.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingProgramReportFragment_MembersInjector implements MembersInjector<OnboardingProgramReportFragment> {
  private final Provider<OnboardingProgramReportPresenter> presenterProvider;

  public OnboardingProgramReportFragment_MembersInjector(
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingProgramReportFragment> create(
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    return new OnboardingProgramReportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingProgramReportFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramReportFragment instance,
      Provider<OnboardingProgramReportPresenter> presenterProvider) {
    // This direct field write works because a Kotlin lateinit property exposes its backing field
    // with the property's visibility, which is public here.
    instance.presenterProvider = presenterProvider;
  }
}
