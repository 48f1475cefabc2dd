/*
 * Fills the three injected fields of an ArabicSubscriptionFragment: the presenter, the events
 * logger and the preferences manager. Their providers are fixed at construction. injectMembers
 * resolves each provider once per call and writes each value through a public static setter.
 * ArabicSubscriptionOnboardingFragment_MembersInjector calls these same setters for the fields its
 * fragment shares with this one.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArabicSubscriptionFragment_MembersInjector implements MembersInjector<ArabicSubscriptionFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  public ArabicSubscriptionFragment_MembersInjector(Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<ArabicSubscriptionFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    return new ArabicSubscriptionFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider);
  }

  /**
   * Fields are written in the order presenter, logger, preferences. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(ArabicSubscriptionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay visible from this package. The value is
   * not checked for null.
   */
  public static void injectMPresenter(ArabicSubscriptionFragment instance,
      SubscriptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(ArabicSubscriptionFragment instance,
      EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectMPrefManager(ArabicSubscriptionFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
