package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChineseSubscriptionOnboardingFragment: three fields set through
 * ChineseSubscriptionFragment_MembersInjector's setters, plus remoteConfig.
 */
public final class ChineseSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<ChineseSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ChineseSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Takes the same four providers as the constructor, in the same order.
   */
  public static MembersInjector<ChineseSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ChineseSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ChineseSubscriptionOnboardingFragment instance) {
    // This fragment must stay assignable to the parameter type of those setters, or these three
    // calls stop compiling.
    ChineseSubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ChineseSubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    // remoteConfig is set after the shared fields. If an earlier provider throws, it stays unset.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(ChineseSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
