/*
 * Dagger members injector for the list fragment: it asks its provider for a presenter and stores
 * that object, not the provider, in the fragment.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingListFragment_MembersInjector implements MembersInjector<OnboardingListFragment> {
  private final Provider<OnboardingListPresenter> presenterProvider;

  public OnboardingListFragment_MembersInjector(Provider<OnboardingListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingListFragment> create(
      Provider<OnboardingListPresenter> presenterProvider) {
    return new OnboardingListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingListFragment instance) {
    // Every injection asks the provider again, and whether this yields a new presenter depends on
    // how the presenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingListFragment instance,
      OnboardingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
