/*
 * Fills the dependency fields of a SingleAbstractPaymentFragment from eight providers, kept in
 * constructor order. injectMembers first hands four values to
 * SubscriptionFragment_MembersInjector's static setters for the fields the fragment inherits from
 * SubscriptionFragment. It then writes mPrefManager, rxBus, remoteConfigUseCase and eventsLogger
 * through this class's setters. The parameter order of the constructor and create must match the
 * order in which providers are passed, because two pairs share a type and a swap would still
 * compile.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleAbstractPaymentFragment_MembersInjector implements MembersInjector<SingleAbstractPaymentFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * A second EventsLogger provider. It fills the subclass field eventsLogger, while
   * mEventsLoggerProvider fills the inherited mEventsLogger, so the fragment holds two logger
   * references that may or may not be the same object, depending on the binding.
   */
  private final Provider<EventsLogger> eventsLoggerProvider;

  public SingleAbstractPaymentFragment_MembersInjector(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Static factory that does the same as the constructor. Arguments are passed through in the same
   * order, so the same-type pairs must not be swapped here either.
   */
  public static MembersInjector<SingleAbstractPaymentFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new SingleAbstractPaymentFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, mPrefManagerProvider, rxBusProvider, remoteConfigUseCaseProvider, eventsLoggerProvider);
  }

  /**
   * Inherited fields are written before subclass fields. Within each group the order has no
   * effect, because each setter only assigns one field.
   */
  @Override
  public void injectMembers(SingleAbstractPaymentFragment instance) {
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectMPrefManager(SingleAbstractPaymentFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectRxBus(SingleAbstractPaymentFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRemoteConfigUseCase(SingleAbstractPaymentFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  /**
   * Writes eventsLogger, which is a separate field from the inherited mEventsLogger set through
   * SubscriptionFragment_MembersInjector.
   */
  public static void injectEventsLogger(SingleAbstractPaymentFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
