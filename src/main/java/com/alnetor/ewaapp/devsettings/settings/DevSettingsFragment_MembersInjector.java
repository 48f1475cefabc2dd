/*
 * Fills the two injectable fields of a DevSettingsFragment: the presenter Provider is stored
 * as-is, and a PaymentControllerUi is resolved once per injectMembers call. The static inject
 * methods write the fields directly, so a caller holding its own values can reuse them without an
 * injector instance.
 */
package com.alnetor.ewaapp.devsettings.settings;

import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSettingsFragment_MembersInjector implements MembersInjector<DevSettingsFragment> {
  private final Provider<DevSettingsPresenter> presenterProvider;

  private final Provider<PaymentControllerUi> paymentControllerUiProvider;

  public DevSettingsFragment_MembersInjector(Provider<DevSettingsPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentControllerUiProvider = paymentControllerUiProvider;
  }

  public static MembersInjector<DevSettingsFragment> create(
      Provider<DevSettingsPresenter> presenterProvider,
      Provider<PaymentControllerUi> paymentControllerUiProvider) {
    return new DevSettingsFragment_MembersInjector(presenterProvider, paymentControllerUiProvider);
  }

  @Override
  public void injectMembers(DevSettingsFragment instance) {
    // The Provider itself is stored, so no presenter is built here and the fragment decides when
    // to call get().
    injectPresenterProvider(instance, presenterProvider);
    // get() runs at injection time, so a PaymentControllerUi must be obtainable before the
    // fragment is used; if it throws, presenterProvider has already been assigned.
    injectPaymentControllerUi(instance, paymentControllerUiProvider.get());
  }

  public static void injectPresenterProvider(DevSettingsFragment instance,
      Provider<DevSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPaymentControllerUi(DevSettingsFragment instance,
      PaymentControllerUi paymentControllerUi) {
    instance.paymentControllerUi = paymentControllerUi;
  }
}
