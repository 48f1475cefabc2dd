/*
 * Fills a DefaultWhiteAbstractFragment's injected fields from eight providers. The four fields
 * shared with SubscriptionFragment go through the static helpers of
 * SubscriptionFragment_MembersInjector. eventLogger, prefManager, rxBus and remoteConfigUseCase
 * are set by this class's own static methods. EventsLogger and PreferencesManager each have two
 * providers, one per field, and each is fetched with its own get call.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultWhiteAbstractFragment_MembersInjector implements MembersInjector<DefaultWhiteAbstractFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  /**
   * A second EventsLogger source, feeding eventLogger rather than the shared mEventsLogger field.
   * Whether both fields hold the same object depends on the binding's scope.
   */
  private final Provider<EventsLogger> eventLoggerProvider;

  /**
   * A second PreferencesManager source, feeding prefManager alongside the shared
   * preferencesManager field.
   */
  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * EventsLogger and PreferencesManager each appear twice, so swapping two providers of the same
   * type compiles. Position alone decides which field each one feeds.
   */
  public DefaultWhiteAbstractFragment_MembersInjector(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider, Provider<EventsLogger> eventLoggerProvider,
      Provider<PreferencesManager> prefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  public static MembersInjector<DefaultWhiteAbstractFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<EventsLogger> eventLoggerProvider,
      Provider<PreferencesManager> prefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new DefaultWhiteAbstractFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, eventLoggerProvider, prefManagerProvider, rxBusProvider, remoteConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(DefaultWhiteAbstractFragment instance) {
    // The shared base fields are filled first, then the four fields of this class, in this fixed
    // order. Every provider is queried once per injectMembers call.
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    // These four static setters assign package-visible fields directly and can also be used to set
    // a single field on an existing fragment.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
  }

  public static void injectEventLogger(DefaultWhiteAbstractFragment instance,
      EventsLogger eventLogger) {
    // Direct assignment, so eventLogger must not be private.
    instance.eventLogger = eventLogger;
  }

  public static void injectPrefManager(DefaultWhiteAbstractFragment instance,
      PreferencesManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectRxBus(DefaultWhiteAbstractFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRemoteConfigUseCase(DefaultWhiteAbstractFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    // remoteConfigUseCase is injected last. Code that runs after injection can rely on it, along
    // with every other field set above.
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }
}
