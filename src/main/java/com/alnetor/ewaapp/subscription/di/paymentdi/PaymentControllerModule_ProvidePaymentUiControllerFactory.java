/*
 * Supplies a PaymentControllerUi by resolving a PaymentController from its provider and passing it
 * to the module's providePaymentUiController. The controller is resolved on every get call, so the
 * UI object receives whatever PaymentController that binding yields at that moment.
 */
package com.alnetor.ewaapp.subscription.di.paymentdi;

import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentControllerModule_ProvidePaymentUiControllerFactory implements Factory<PaymentControllerUi> {
  private final PaymentControllerModule module;

  private final Provider<PaymentController> paymentControllerProvider;

  public PaymentControllerModule_ProvidePaymentUiControllerFactory(
      PaymentControllerModule module, Provider<PaymentController> paymentControllerProvider) {
    this.module = module;
    this.paymentControllerProvider = paymentControllerProvider;
  }

  @Override
  public PaymentControllerUi get() {
    // The controller is resolved before the module is called, so any failure while building the
    // controller propagates out of this get.
    return providePaymentUiController(module, paymentControllerProvider.get());
  }

  public static PaymentControllerModule_ProvidePaymentUiControllerFactory create(
      PaymentControllerModule module, Provider<PaymentController> paymentControllerProvider) {
    return new PaymentControllerModule_ProvidePaymentUiControllerFactory(module, paymentControllerProvider);
  }

  public static PaymentControllerUi providePaymentUiController(PaymentControllerModule instance,
      PaymentController paymentController) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePaymentUiController(paymentController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
