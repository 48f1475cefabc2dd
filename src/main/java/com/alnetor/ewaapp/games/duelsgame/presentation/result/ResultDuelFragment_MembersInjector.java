/*
 * Fills a ResultDuelFragment's three injected fields through Dagger's MembersInjector contract.
 * The providers given to the constructor or create are kept, and each injectMembers call resolves
 * the RxBus and AdAnalyticsEventHelper providers once while passing the presenter provider through
 * unresolved, so a presenter is built only when the fragment calls get on it.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultDuelFragment_MembersInjector implements MembersInjector<ResultDuelFragment> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<ResultDuelPresenter> presenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public ResultDuelFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<ResultDuelPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<ResultDuelFragment> create(Provider<RxBus> rxBusProvider,
      Provider<ResultDuelPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new ResultDuelFragment_MembersInjector(rxBusProvider, presenterProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(ResultDuelFragment instance) {
    // Each static setter below writes a fragment field directly, which needs that field to be
    // visible from this package; the setters can also be called on their own without an injector.
    injectRxBus(instance, rxBusProvider.get());
    injectPresenterProvider(instance, presenterProvider);
    // Resolved on every injectMembers call, so a fragment injected twice gets whatever the
    // provider returns the second time.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectRxBus(ResultDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenterProvider(ResultDuelFragment instance,
      Provider<ResultDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdAnalyticsEventHelper(ResultDuelFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
