/*
 * Fills four fields of a CleanSubscriptionOnboardingFragment. The presenter, events logger and
 * preferences manager are written through CleanSubscriptionFragment_MembersInjector's static
 * setters, and remoteConfig through this class's own setter. Each value comes from a provider
 * stored at construction and asked once per injectMembers call.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<CleanSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the providers only; no value is built until injectMembers runs.
   */
  public CleanSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<CleanSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new CleanSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider, remoteConfigProvider);
  }

  /**
   * These calls compile only while the three reused setters accept this fragment. If a provider
   * throws, the fields after it stay unset, remoteConfig included.
   */
  @Override
  public void injectMembers(CleanSubscriptionOnboardingFragment instance) {
    CleanSubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    CleanSubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    CleanSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Plain assignment without a null check. remoteConfig must stay visible from this package.
   */
  public static void injectRemoteConfig(CleanSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
