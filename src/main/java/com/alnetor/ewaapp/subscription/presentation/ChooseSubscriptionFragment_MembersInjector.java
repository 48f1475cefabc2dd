/*
 * Fills a ChooseSubscriptionFragment's injected fields from five providers. The four fields shared
 * with SubscriptionFragment are set through the static helpers of
 * SubscriptionFragment_MembersInjector. Only the rxBus field is set by this class, from
 * rxBusProvider. Providers are stored at construction and queried only when injectMembers runs.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSubscriptionFragment_MembersInjector implements MembersInjector<ChooseSubscriptionFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  /**
   * The only provider specific to this fragment. The other four feed fields that the shared
   * SubscriptionFragment helpers set.
   */
  private final Provider<RxBus> rxBusProvider;

  public ChooseSubscriptionFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider, Provider<RxBus> rxBusProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<ChooseSubscriptionFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider, Provider<RxBus> rxBusProvider) {
    return new ChooseSubscriptionFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(ChooseSubscriptionFragment instance) {
    // The base fields are injected first and rxBus last. Each provider is queried once per call,
    // so injecting the same fragment twice fetches new values.
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectRxBus(ChooseSubscriptionFragment instance, RxBus rxBus) {
    // Assigns the field directly, so rxBus must remain accessible from this package.
    instance.rxBus = rxBus;
  }
}
