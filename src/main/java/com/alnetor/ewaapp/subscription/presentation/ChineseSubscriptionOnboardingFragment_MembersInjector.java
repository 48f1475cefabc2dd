/*
 * Writes six fields of a ChineseSubscriptionOnboardingFragment from five providers held since
 * construction. The presenter, events logger, preferences manager and payload provider go through
 * SubscriptionFragment_MembersInjector's setters. mPrefManager then goes through
 * ChineseSubscriptionFragment_MembersInjector's setter, and remoteConfig comes last. Whether the
 * two preferences fields end up holding one object or two is decided by the PreferencesManager
 * provider, because it is asked separately for each.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChineseSubscriptionOnboardingFragment: the four SubscriptionFragment fields and
 * ChineseSubscriptionFragment's mPrefManager through their injectors' setters, plus remoteConfig.
 */
public final class ChineseSubscriptionOnboardingFragment_MembersInjector implements MembersInjector<ChineseSubscriptionOnboardingFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  /**
   * Asked twice in each injectMembers call: once for SubscriptionFragment's preferences field and
   * once for ChineseSubscriptionFragment's mPrefManager.
   */
  private final Provider<PreferencesManager> mPrefManagerProvider;

  /**
   * Supplies the value handed to SubscriptionFragment_MembersInjector.injectPayloadProvider.
   */
  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the providers only; none is asked for a value until injectMembers runs.
   */
  public ChineseSubscriptionOnboardingFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.payloadProvider = payloadProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Takes the same five providers as the constructor, in the same order.
   */
  public static MembersInjector<ChineseSubscriptionOnboardingFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ChineseSubscriptionOnboardingFragment_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mPrefManagerProvider, payloadProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ChineseSubscriptionOnboardingFragment instance) {
    // This fragment must stay assignable to the parameter type of those setters, or these five
    // calls stop compiling. PreferencesManager is resolved once for each of its two fields.
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    // Sets the preferences field that SubscriptionFragment_MembersInjector writes. The
    // mPrefManager counterpart for ChineseSubscriptionFragment follows two calls later.
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, mPrefManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    // Called after the SubscriptionFragment setters, so a provider that throws earlier leaves this
    // field and remoteConfig unset.
    ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Plain assignment with no null check. remoteConfig must stay visible from this package.
   */
  public static void injectRemoteConfig(ChineseSubscriptionOnboardingFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
