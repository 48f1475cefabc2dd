/*
 * Fills the four injected fields of SubscriptionFragment from providers. The injectors of
 * MountainAbstractFragment and SingleAbstractPaymentFragment reuse its static setters to fill the
 * fields those subclasses inherit, so changing a setter here affects all three.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  public SubscriptionFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider) {
    return new SubscriptionFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider);
  }

  /**
   * Values are assigned in field order, each from a single get call. The setters only assign, so
   * the order does not affect the result.
   */
  @Override
  public void injectMembers(SubscriptionFragment instance) {
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPayloadProvider(instance, payloadProvider.get());
  }

  /**
   * The parameter type is SubscriptionFragment, so any subclass instance is accepted. The subclass
   * injectors rely on this.
   */
  public static void injectMEventsLogger(SubscriptionFragment instance,
      EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectPreferencesManager(SubscriptionFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMPresenter(SubscriptionFragment instance,
      SubscriptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * The payloadProvider parameter here is the injected PayloadProvider itself, not a javax.inject
   * Provider wrapper.
   */
  public static void injectPayloadProvider(SubscriptionFragment instance,
      PayloadProvider payloadProvider) {
    instance.payloadProvider = payloadProvider;
  }
}
