/*
 * Fills an OnboardingActivity's dependency fields from seven Dagger providers when injectMembers
 * is called on an existing activity instance. Six providers are resolved with get() during
 * injection and the resulting objects are stored. The presenter provider is handed over as it is,
 * so the activity decides when, and how often, a presenter is obtained. The static inject methods
 * write the activity's fields directly, so those fields must be visible from this package.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Unlike the other providers, this one is never resolved here. It is passed through unchanged to
   * the activity.
   */
  private final Provider<OnboardingPresenter> presenterProvider;

  /**
   * The six providers from here down are each resolved once per injectMembers call, so a fresh or
   * shared instance depends on how each provider is scoped.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider, Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
  }

  /**
   * Static entry point with the same arguments and result as the constructor.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider, Provider<RxBus> rxBusProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider, rxBusProvider, paymentControllerUiProvider, preferencesManagerProvider, eventsLoggerProvider, remoteConfigUseCaseProvider, payloadCollectorProvider);
  }

  /**
   * Fields are assigned in a fixed order. If a provider's get() throws, the fields set before it
   * stay set and the later ones remain unassigned.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The Provider object itself is stored, so presenter creation is deferred to the activity.
    injectPresenterProvider(instance, presenterProvider);
    injectRxBus(instance, rxBusProvider.get());
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectPayloadCollector(instance, payloadCollectorProvider.get());
  }

  /**
   * Each static setter assigns a single field, so another injector or a test can set that
   * dependency alone without building the whole injector.
   */
  public static void injectPresenterProvider(OnboardingActivity instance,
      Provider<OnboardingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRxBus(OnboardingActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPaymentControllerUi(OnboardingActivity instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectPreferencesManager(OnboardingActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectEventsLogger(OnboardingActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectRemoteConfigUseCase(OnboardingActivity instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectPayloadCollector(OnboardingActivity instance,
      PayloadCollector payloadCollector) {
    instance.payloadCollector = payloadCollector;
  }
}
