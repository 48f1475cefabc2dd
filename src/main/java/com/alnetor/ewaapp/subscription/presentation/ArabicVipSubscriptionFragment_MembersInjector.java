/*
 * Fills the presenter, events logger and preferences manager fields of an
 * ArabicVipSubscriptionFragment from three providers held since construction. injectMembers
 * resolves each provider once per call and writes through public static setters.
 * ArabicVipSubscriptionOnboardingFragment_MembersInjector also calls those setters for the same
 * three fields of its fragment.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArabicVipSubscriptionFragment_MembersInjector implements MembersInjector<ArabicVipSubscriptionFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  public ArabicVipSubscriptionFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  /**
   * Static equivalent of the constructor. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ArabicVipSubscriptionFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    return new ArabicVipSubscriptionFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider);
  }

  /**
   * Fields are set presenter first, then logger, then preferences. A throwing provider leaves the
   * later ones unset.
   */
  @Override
  public void injectMembers(ArabicVipSubscriptionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. The target field must stay visible from this package, and
   * the same holds for the two setters below.
   */
  public static void injectMPresenter(ArabicVipSubscriptionFragment instance,
      SubscriptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(ArabicVipSubscriptionFragment instance,
      EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectMPrefManager(ArabicVipSubscriptionFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
