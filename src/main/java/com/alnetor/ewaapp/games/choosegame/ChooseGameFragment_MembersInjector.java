/*
 * Fills two package-private fields of a ChooseGameFragment. The ad analytics helper is resolved
 * once, at injection time. The presenter is handed over as its Provider, so the fragment decides
 * when to call get(). The static create and per-field inject methods let a caller build the
 * injector or set each field on its own.
 */
package com.alnetor.ewaapp.games.choosegame;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseGameFragment_MembersInjector implements MembersInjector<ChooseGameFragment> {
  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<ChooseGamePresenter> presenterProvider;

  public ChooseGameFragment_MembersInjector(
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<ChooseGamePresenter> presenterProvider) {
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseGameFragment> create(
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<ChooseGamePresenter> presenterProvider) {
    return new ChooseGameFragment_MembersInjector(adAnalyticsEventHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChooseGameFragment instance) {
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    // The Provider itself is stored, not a presenter taken from it, so no presenter is built
    // during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectAdAnalyticsEventHelper(ChooseGameFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectPresenterProvider(ChooseGameFragment instance,
      Provider<ChooseGamePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
