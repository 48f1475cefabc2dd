/*
 * Fills the four injected fields of SalesActivity from providers. injectMembers pulls one instance
 * from each provider, in the order presenter, events logger, payment controller, preferences
 * manager, and assigns each through a static helper. Each helper writes the activity's
 * package-private field directly, so those fields must stay non-private and this class must stay
 * in the same package. Before injection runs, all four fields are null, which is why SalesActivity
 * injects at the very start of onCreate.
 */
package com.alnetor.ewaapp.sales.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesActivity_MembersInjector implements MembersInjector<SalesActivity> {
  private final Provider<SalesPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PaymentControllerUi> mPaymentControllerUiProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public SalesActivity_MembersInjector(
      Provider<SalesPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PaymentControllerUi> mPaymentControllerUiProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mPaymentControllerUiProvider = mPaymentControllerUiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<SalesActivity> create(
      Provider<SalesPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PaymentControllerUi> mPaymentControllerUiProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new SalesActivity_MembersInjector(
        mPresenterProvider,
        mEventsLoggerProvider,
        mPaymentControllerUiProvider,
        mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SalesActivity instance) {
    // Whether each get() returns a new or a shared instance depends on the provider's scope; the
    // injector assigns whatever it receives.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectMPaymentControllerUi(instance, mPaymentControllerUiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Public static helpers let a caller set a single field to an explicit value without going
   * through the providers.
   */
  public static void injectMPresenter(SalesActivity instance, SalesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(SalesActivity instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectMPaymentControllerUi(
      SalesActivity instance, PaymentControllerUi mPaymentControllerUi) {
    instance.mPaymentControllerUi = mPaymentControllerUi;
  }

  public static void injectMPreferencesManager(
      SalesActivity instance, PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
