/*
 * Supplies SettingsDevMenuInteractor objects for Dagger through
 * DevSettingsModule.provideSettingsDevMenuInteractor(). The factory holds the module plus
 * providers for preferences, device information and payment control; get() reads all three
 * providers and passes their values, in that order, to the static helper, which calls the module
 * and rejects a null result.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewaapp.devsettings.domain.SettingsDevMenuInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevSettingsModule_ProvideSettingsDevMenuInteractorFactory implements Factory<SettingsDevMenuInteractor> {
  private final DevSettingsModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  /**
   * The module is stored as a direct reference and reused for every get(), whereas the three
   * dependencies are resolved anew on each call.
   */
  public DevSettingsModule_ProvideSettingsDevMenuInteractorFactory(DevSettingsModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PaymentController> paymentControllerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.paymentControllerProvider = paymentControllerProvider;
  }

  @Override
  public SettingsDevMenuInteractor get() {
    return provideSettingsDevMenuInteractor(module, preferencesManagerProvider.get(), deviceInfoProvider.get(), paymentControllerProvider.get());
  }

  public static DevSettingsModule_ProvideSettingsDevMenuInteractorFactory create(
      DevSettingsModule module, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PaymentController> paymentControllerProvider) {
    return new DevSettingsModule_ProvideSettingsDevMenuInteractorFactory(module, preferencesManagerProvider, deviceInfoProvider, paymentControllerProvider);
  }

  public static SettingsDevMenuInteractor provideSettingsDevMenuInteractor(DevSettingsModule instance,
      PreferencesManager preferencesManager, DeviceInfoProvider deviceInfoProvider,
      PaymentController paymentController) {
    // checkNotNull makes a module method that returns null fail here with a NullPointerException
    // carrying this message, instead of handing null to the interactor's users.
    return Preconditions.checkNotNull(instance.provideSettingsDevMenuInteractor(preferencesManager, deviceInfoProvider, paymentController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
