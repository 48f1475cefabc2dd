/*
 * Fills the three injected fields of OnboardingWelcomeFragment. injectMembers resolves the auth
 * controller and the bus at once, but hands over the presenter Provider itself. The presenter is
 * therefore built later, when the fragment's moxyPresenter delegate calls get(). The static inject
 * methods assign the fields directly, which is why those fields are lateinit and not private.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome;

import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWelcomeFragment_MembersInjector implements MembersInjector<OnboardingWelcomeFragment> {
  /**
   * Resolved once per injectMembers call, so the fragment holds whatever instance this provider
   * gives at that moment.
   */
  private final Provider<AuthControllerUi> authControllerUiProvider;

  private final Provider<OnboardingWelcomePresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public OnboardingWelcomeFragment_MembersInjector(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingWelcomePresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.authControllerUiProvider = authControllerUiProvider;
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<OnboardingWelcomeFragment> create(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<OnboardingWelcomePresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new OnboardingWelcomeFragment_MembersInjector(authControllerUiProvider, presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeFragment instance) {
    injectAuthControllerUi(instance, authControllerUiProvider.get());
    // Passes the provider rather than an instance, so building the presenter waits until Moxy
    // needs one.
    injectPresenterProvider(instance, presenterProvider);
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectAuthControllerUi(OnboardingWelcomeFragment instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }

  public static void injectPresenterProvider(OnboardingWelcomeFragment instance,
      Provider<OnboardingWelcomePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRxBus(OnboardingWelcomeFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
