/*
 * Field injector for SaleActivity. It holds providers for the payment UI controller, the events
 * logger and the presenter, and injectMembers pulls one value from each and assigns it to the
 * matching field of the activity. The static inject methods allow the same assignments one field
 * at a time, with values the caller already has.
 */
package com.alnetor.ewaapp.sales.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SaleActivityPresenter> presenterProvider;

  public SaleActivity_MembersInjector(Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleActivityPresenter> presenterProvider) {
    this.paymentControllerUiProvider = paymentControllerUiProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaleActivity> create(
      Provider<PaymentControllerUi> paymentControllerUiProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleActivityPresenter> presenterProvider) {
    return new SaleActivity_MembersInjector(paymentControllerUiProvider, eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    // Fields are filled in a fixed order: payment controller, then logger, then presenter. Each
    // provider is asked only when its own field is being set.
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPaymentControllerUi(SaleActivity instance,
      PaymentControllerUi paymentControllerUi) {
    // These direct writes require the activity's fields to be accessible from this package.
    instance.paymentControllerUi = paymentControllerUi;
  }

  public static void injectEventsLogger(SaleActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenter(SaleActivity instance, SaleActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
