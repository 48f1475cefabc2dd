/*
 * Fills the injectable fields of a DuelsGameActivity: a presenter provider, an RxBus and an
 * AdAnalyticsEventHelper. injectMembers sets them in that order. Each static inject method writes
 * one field directly, so those fields must be visible from this package.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuelsGameActivity_MembersInjector implements MembersInjector<DuelsGameActivity> {
  /**
   * The provider is handed to the activity as is and is never resolved here.
   */
  private final Provider<DuelGamePresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AdAnalyticsEventHelper> adEventAnalyticsEventHelperProvider;

  public DuelsGameActivity_MembersInjector(Provider<DuelGamePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AdAnalyticsEventHelper> adEventAnalyticsEventHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.adEventAnalyticsEventHelperProvider = adEventAnalyticsEventHelperProvider;
  }

  public static MembersInjector<DuelsGameActivity> create(
      Provider<DuelGamePresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<AdAnalyticsEventHelper> adEventAnalyticsEventHelperProvider) {
    return new DuelsGameActivity_MembersInjector(presenterProvider, rxBusProvider, adEventAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(DuelsGameActivity instance) {
    // The presenter goes in as a Provider, so the activity decides when and how often a presenter
    // is obtained. The bus and helper below are resolved once, at injection time.
    injectPresenterProvider(instance, presenterProvider);
    injectRxBus(instance, rxBusProvider.get());
    injectAdEventAnalyticsEventHelper(instance, adEventAnalyticsEventHelperProvider.get());
  }

  public static void injectPresenterProvider(DuelsGameActivity instance,
      Provider<DuelGamePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRxBus(DuelsGameActivity instance, RxBus rxBus) {
    // This overwrites any earlier value, so calling injectMembers twice replaces all three fields.
    instance.rxBus = rxBus;
  }

  public static void injectAdEventAnalyticsEventHelper(DuelsGameActivity instance,
      AdAnalyticsEventHelper adEventAnalyticsEventHelper) {
    instance.adEventAnalyticsEventHelper = adEventAnalyticsEventHelper;
  }
}
