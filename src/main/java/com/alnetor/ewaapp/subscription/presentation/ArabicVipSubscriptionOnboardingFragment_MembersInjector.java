/*
 * Fills five fields of an ArabicVipSubscriptionOnboardingFragment. The presenter, events logger
 * and preferences manager are written through ArabicVipSubscriptionFragment_MembersInjector's
 * static setters, while remoteConfig and rxBus are written by this class. Each injectMembers call
 * resolves all five providers once, in the order the fields are declared.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArabicVipSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<ArabicVipSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplies the RxBus that injectRxBus writes in the last step of injectMembers.
   */
  private final Provider<RxBus> rxBusProvider;

  public ArabicVipSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<RxBus> rxBusProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static MembersInjector<ArabicVipSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<RxBus> rxBusProvider) {
    return new ArabicVipSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider, remoteConfigProvider, rxBusProvider);
  }

  /**
   * The first three calls compile only while this fragment is assignable to the parameter type of
   * ArabicVipSubscriptionFragment_MembersInjector's setters. If any provider throws, every field
   * after it stays unset.
   */
  @Override
  public void injectMembers(ArabicVipSubscriptionOnboardingFragment instance) {
    ArabicVipSubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ArabicVipSubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    ArabicVipSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Direct assignment without a null check. remoteConfig must stay visible from this package.
   */
  public static void injectRemoteConfig(ArabicVipSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * Follows the same pattern for rxBus: the value is stored as given, null included.
   */
  public static void injectRxBus(ArabicVipSubscriptionOnboardingFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
