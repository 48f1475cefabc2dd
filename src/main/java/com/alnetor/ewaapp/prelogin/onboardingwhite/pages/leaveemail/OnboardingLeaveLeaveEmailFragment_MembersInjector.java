/*
 * Dagger members injector for the e-mail fragment: it hands over the presenter provider itself
 * rather than a presenter, so building a presenter waits until the fragment asks for one.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLeaveLeaveEmailFragment_MembersInjector implements MembersInjector<OnboardingLeaveLeaveEmailFragment> {
  private final Provider<OnboardingLeaveEmailPresenter> presenterProvider;

  public OnboardingLeaveLeaveEmailFragment_MembersInjector(
      Provider<OnboardingLeaveEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingLeaveLeaveEmailFragment> create(
      Provider<OnboardingLeaveEmailPresenter> presenterProvider) {
    return new OnboardingLeaveLeaveEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingLeaveLeaveEmailFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(OnboardingLeaveLeaveEmailFragment instance,
      Provider<OnboardingLeaveEmailPresenter> presenterProvider) {
    // The field is written directly, so the fragment's field must be visible from this package.
    instance.presenterProvider = presenterProvider;
  }
}
