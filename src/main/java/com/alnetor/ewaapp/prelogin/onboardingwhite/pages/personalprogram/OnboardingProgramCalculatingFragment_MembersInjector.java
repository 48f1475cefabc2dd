/*
 * Dagger members injector for the calculating fragment: it stores the presenter provider itself,
 * so no presenter is built at injection time and the fragment asks for one only when Moxy needs
 * it.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingProgramCalculatingFragment_MembersInjector implements MembersInjector<OnboardingProgramCalculatingFragment> {
  private final Provider<OnboardingProgramCalculatingPresenter> presenterProvider;

  public OnboardingProgramCalculatingFragment_MembersInjector(
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingProgramCalculatingFragment> create(
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    return new OnboardingProgramCalculatingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingProgramCalculatingFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingProgramCalculatingFragment instance,
      Provider<OnboardingProgramCalculatingPresenter> presenterProvider) {
    // The field is written directly, so the fragment's field must be visible from this package.
    instance.presenterProvider = presenterProvider;
  }
}
