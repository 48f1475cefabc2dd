/*
 * Fills five fields of a ChooseSubscriptionOnboardingFragment. The presenter, events logger,
 * RxBusSubscriber and preferences manager go through ChooseSubscriptionFragment_MembersInjector's
 * static setters, then remoteConfig goes through this class's own setter. The providers are stored
 * at construction, and each is asked once per injectMembers call, in that order. The
 * RxBusSubscriber comes third, between the logger and the preferences manager, in the constructor,
 * in create and in the injection order alike.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBusSubscriber;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<ChooseSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  /**
   * Supplies the value handed to ChooseSubscriptionFragment_MembersInjector.injectRxBusSubscriber.
   */
  private final Provider<RxBusSubscriber> rxBusSubscriberProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ChooseSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.rxBusSubscriberProvider = rxBusSubscriberProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static equivalent of the constructor. The third argument is the RxBusSubscriber provider, not
   * the preferences one.
   */
  public static MembersInjector<ChooseSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ChooseSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, rxBusSubscriberProvider, mPrefManagerProvider, remoteConfigProvider);
  }

  /**
   * These calls compile only while the four reused setters accept this fragment. A provider that
   * throws leaves every later field unset, remoteConfig included.
   */
  @Override
  public void injectMembers(ChooseSubscriptionOnboardingFragment instance) {
    ChooseSubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ChooseSubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    ChooseSubscriptionFragment_MembersInjector.injectRxBusSubscriber(instance, rxBusSubscriberProvider.get());
    ChooseSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Direct assignment with no null check. remoteConfig must stay visible from this package.
   */
  public static void injectRemoteConfig(ChooseSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
