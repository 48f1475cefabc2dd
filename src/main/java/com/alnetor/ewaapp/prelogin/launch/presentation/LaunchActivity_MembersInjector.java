/*
 * Fills LaunchActivity's injected fields from four providers. The presenter is handed over as a
 * Provider, not an instance, so the activity decides when to obtain one. The payment UI controller
 * and the events logger are resolved at injection time. The preferences manager is wrapped in
 * DoubleCheck.lazy, so it is created on first use and reused through that Lazy afterwards. The
 * static inject methods assign the fields directly, so those fields in LaunchActivity must be
 * reachable from this package.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  /**
   * Passed through to the activity unresolved, unlike the other providers. The activity gets the
   * provider itself and can call it later, or more than once.
   */
  @SuppressWarnings("javax.inject.Provider")
  private final Provider<LaunchActivityPresenter> presenterProvider;

  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public LaunchActivity_MembersInjector(
      @SuppressWarnings("javax.inject.Provider")
      Provider<LaunchActivityPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the arguments are stored as given.
   */
  public static MembersInjector<LaunchActivity> create(
      @SuppressWarnings("javax.inject.Provider")
      Provider<LaunchActivityPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new LaunchActivity_MembersInjector(
        presenterProvider,
        paymentControllerUiProvider,
        preferencesManagerProvider,
        eventsLoggerProvider);
  }

  /**
   * Runs in this fixed order: presenter, payment UI, preferences, logger. Only the payment UI and
   * logger providers are called during injection.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    injectPresenterProvider(instance, presenterProvider);
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    // DoubleCheck.lazy makes a new Lazy for each injection. That Lazy calls the provider at most
    // once, on its first get, and returns the same instance after that.
    injectPreferencesManager(instance, DoubleCheck.lazy(preferencesManagerProvider));
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  /**
   * Each later get on this provider may return a new or a shared presenter, depending on how the
   * binding is scoped.
   */
  public static void injectPresenterProvider(
      LaunchActivity instance,
      @SuppressWarnings("javax.inject.Provider")
      Provider<LaunchActivityPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPaymentControllerUi(
      LaunchActivity instance, PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }

  /**
   * The field has type Lazy, so reading preferences in the activity means calling get, and the
   * first such call triggers construction.
   */
  public static void injectPreferencesManager(
      LaunchActivity instance, Lazy<PreferencesManager> preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectEventsLogger(LaunchActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
