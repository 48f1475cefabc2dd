/*
 * Fills the presenter and rxBus fields of an OnboardingChooseLanguageFragment from two providers.
 * injectMembers resolves both and assigns them through the static inject methods, which also let a
 * caller set a single field.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingChooseLanguageFragment_MembersInjector implements MembersInjector<OnboardingChooseLanguageFragment> {
  private final Provider<OnboardingChooseLanguagePresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public OnboardingChooseLanguageFragment_MembersInjector(
      Provider<OnboardingChooseLanguagePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<OnboardingChooseLanguageFragment> create(
      Provider<OnboardingChooseLanguagePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new OnboardingChooseLanguageFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(OnboardingChooseLanguageFragment instance) {
    // The presenter is set before the bus; both providers are queried again on every injection.
    injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectPresenter(OnboardingChooseLanguageFragment instance,
      OnboardingChooseLanguagePresenter presenter) {
    // These are direct field writes, so the fragment's fields must be non-private and reachable
    // from this package.
    instance.presenter = presenter;
  }

  public static void injectRxBus(OnboardingChooseLanguageFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
