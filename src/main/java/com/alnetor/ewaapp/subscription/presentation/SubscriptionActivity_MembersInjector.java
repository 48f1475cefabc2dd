/*
 * Fills the seven injected fields of SubscriptionActivity from providers. The constructor or
 * create stores the providers, and injectMembers calls get on each one and assigns the result
 * through a static setter. The activity reads remoteConfigUseCase, preferencesManager,
 * payloadCollector, paymentControllerUi and mPresenter in onCreate right after its component's
 * inject call, so these must be assigned by then.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  /**
   * Supplies the presenter that the activity forwards onCreate, onResume, onPause and clear calls
   * to.
   */
  private final Provider<SubscriptionActivityPresenter> mPresenterProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the controller whose onCreate and onDestroy the activity calls.
   */
  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  /**
   * Parameter order follows the activity's field declaration order. All seven types differ, so a
   * misplaced argument fails to compile.
   */
  public SubscriptionActivity_MembersInjector(
      Provider<SubscriptionActivityPresenter> mPresenterProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<RxBus> rxBusProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<SubscriptionActivityPresenter> mPresenterProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<RxBus> rxBusProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    return new SubscriptionActivity_MembersInjector(mPresenterProvider, remoteConfigUseCaseProvider, rxBusProvider, preferencesManagerProvider, paymentControllerUiProvider, eventsLoggerProvider, payloadCollectorProvider);
  }

  /**
   * Each field gets one get call per injection. Whether that returns a new or a shared object
   * depends on the binding's scope.
   */
  @Override
  public void injectMembers(SubscriptionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    // The next button's click listener in the activity uses rxBus to post the try-buy event.
    injectRxBus(instance, rxBusProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPayloadCollector(instance, payloadCollectorProvider.get());
  }

  /**
   * Static setters let a single field be assigned without an injector instance. They write the
   * activity's package-private fields, which works only because this class is in the same package.
   */
  public static void injectMPresenter(SubscriptionActivity instance,
      SubscriptionActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectRemoteConfigUseCase(SubscriptionActivity instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectRxBus(SubscriptionActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferencesManager(SubscriptionActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPaymentControllerUi(SubscriptionActivity instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectEventsLogger(SubscriptionActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPayloadCollector(SubscriptionActivity instance,
      PayloadCollector payloadCollector) {
    instance.payloadCollector = payloadCollector;
  }
}
