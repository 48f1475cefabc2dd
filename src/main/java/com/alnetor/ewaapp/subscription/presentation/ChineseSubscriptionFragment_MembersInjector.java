/*
 * Fills a ChineseSubscriptionFragment's injected fields from five providers. Four of the fields
 * are shared with SubscriptionFragment and are set through the static helpers of
 * SubscriptionFragment_MembersInjector. Only mPrefManager is set by this class. Two separate
 * PreferencesManager providers feed preferencesManager and mPrefManager, and each is fetched with
 * its own get call.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChineseSubscriptionFragment_MembersInjector implements MembersInjector<ChineseSubscriptionFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  /**
   * A second PreferencesManager source, feeding mPrefManager. Whether it yields the same object as
   * preferencesManagerProvider depends on how that binding is scoped.
   */
  private final Provider<PreferencesManager> mPrefManagerProvider;

  /**
   * Two parameters share the PreferencesManager type, so swapping them compiles but feeds each
   * provider into the other field.
   */
  public ChineseSubscriptionFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<ChineseSubscriptionFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> mPrefManagerProvider) {
    return new ChineseSubscriptionFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, mPrefManagerProvider);
  }

  @Override
  public void injectMembers(ChineseSubscriptionFragment instance) {
    // The four shared base fields are filled first and the subclass field last, in this fixed
    // order. Each provider is queried once per injectMembers call.
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPrefManager(ChineseSubscriptionFragment instance,
      PreferencesManager mPrefManager) {
    // Assigns the field directly, so mPrefManager must stay non-private and visible from this
    // package.
    instance.mPrefManager = mPrefManager;
  }
}
