/*
 * Fills WordCraftActivity's injectable fields once the activity exists. injectMembers stores the
 * presenter provider itself and a single resolved ad analytics helper. The two static inject
 * methods let a caller set either field alone.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordCraftActivity_MembersInjector implements MembersInjector<WordCraftActivity> {
  private final Provider<WordCraftPresenter> presenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public WordCraftActivity_MembersInjector(Provider<WordCraftPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<WordCraftActivity> create(
      Provider<WordCraftPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new WordCraftActivity_MembersInjector(presenterProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(WordCraftActivity instance) {
    // The provider, not a presenter, is stored, so the activity decides when to call get() and how
    // many presenters it obtains.
    injectPresenterProvider(instance, presenterProvider);
    // The helper is resolved once, here. What the provider returns later never reaches this
    // activity.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectPresenterProvider(WordCraftActivity instance,
      Provider<WordCraftPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdAnalyticsEventHelper(WordCraftActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
