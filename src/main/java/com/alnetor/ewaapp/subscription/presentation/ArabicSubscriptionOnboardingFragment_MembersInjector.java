/*
 * Fills an ArabicSubscriptionOnboardingFragment with four values. The presenter, events logger and
 * preferences manager go through ArabicSubscriptionFragment_MembersInjector's static setters, and
 * remoteConfig is written by this class's own setter. Each injectMembers call asks all four
 * providers once, in that order.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArabicSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<ArabicSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  /**
   * Supplies the one field this injector writes itself.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  public ArabicSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ArabicSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ArabicSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider, remoteConfigProvider);
  }

  /**
   * Passing this fragment to the ArabicSubscriptionFragment setters compiles only while it is
   * assignable to their parameter type. A provider that throws leaves the later fields unset,
   * remoteConfig included.
   */
  @Override
  public void injectMembers(ArabicSubscriptionOnboardingFragment instance) {
    ArabicSubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ArabicSubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    ArabicSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Direct field write with no null check. remoteConfig must stay visible from this package.
   */
  public static void injectRemoteConfig(ArabicSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
