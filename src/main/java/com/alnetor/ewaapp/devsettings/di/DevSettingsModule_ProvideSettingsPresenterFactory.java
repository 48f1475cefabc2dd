/*
 * Builds a DevSettingsPresenter from ten dependencies for Dagger. The static create stores ten
 * Providers, one per dependency. get() resolves each of them and passes the values to the static
 * provideSettingsPresenter, which calls DevSettingsModule.INSTANCE and refuses a null result. The
 * factory keeps nothing between calls, so any sharing comes from the providers it was given, such
 * as the DoubleCheck wrapper that DaggerDevSettingsComponent puts around it.
 */
package com.alnetor.ewaapp.devsettings.di;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.devsettings.settings.DevSettingsPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevSettingsModule_ProvideSettingsPresenterFactory implements Factory<DevSettingsPresenter> {
  /**
   * The fields are final and set once in the constructor. The constructor accepts them unchecked,
   * so a null provider only shows up as a NullPointerException when get() runs.
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<LocalNotificationInteractor> localNotificationInteractorProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * In DaggerDevSettingsComponent this is a scoped provider, so every presenter built from it
   * shares one PaymentController.
   */
  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<KnockerInteractor> knockerInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  /**
   * In DaggerDevSettingsComponent this provider is unscoped, so each get() here makes a new
   * trigger.
   */
  private final Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider;

  /**
   * All ten parameter types differ, so passing two providers in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public DevSettingsModule_ProvideSettingsPresenterFactory(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<LocalNotificationInteractor> localNotificationInteractorProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider) {
    this.appInfoProvider = appInfoProvider;
    this.localNotificationInteractorProvider = localNotificationInteractorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.knockerInteractorProvider = knockerInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.firebaseRemoteConfigTriggerProvider = firebaseRemoteConfigTriggerProvider;
  }

  @Override
  public DevSettingsPresenter get() {
    // Java evaluates arguments left to right, so the dependencies are resolved in declaration
    // order, app info first; if one provider throws, the later ones are never asked. Example: with
    // the dev-settings component, a second get() here builds a second presenter but reuses the
    // scoped PaymentController.
    return provideSettingsPresenter(appInfoProvider.get(), localNotificationInteractorProvider.get(), deviceInfoProvider.get(), preferencesManagerProvider.get(), paymentControllerProvider.get(), localNotificationExerciseInteractorProvider.get(), knockerInteractorProvider.get(), saleInteractorProvider.get(), dbProviderFactoryProvider.get(), firebaseRemoteConfigTriggerProvider.get());
  }

  /**
   * Does the same as the constructor; DaggerDevSettingsComponent.initialize calls it.
   */
  public static DevSettingsModule_ProvideSettingsPresenterFactory create(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<LocalNotificationInteractor> localNotificationInteractorProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider) {
    return new DevSettingsModule_ProvideSettingsPresenterFactory(appInfoProvider, localNotificationInteractorProvider, deviceInfoProvider, preferencesManagerProvider, paymentControllerProvider, localNotificationExerciseInteractorProvider, knockerInteractorProvider, saleInteractorProvider, dbProviderFactoryProvider, firebaseRemoteConfigTriggerProvider);
  }

  /**
   * Static and public, so a presenter can also be built from plain objects without any provider.
   * It adds only the null check around the module call.
   */
  public static DevSettingsPresenter provideSettingsPresenter(AppInfoProvider appInfo,
      LocalNotificationInteractor localNotificationInteractor, DeviceInfoProvider deviceInfo,
      PreferencesManager preferencesManager, PaymentController paymentController,
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      KnockerInteractor knockerInteractor, SaleInteractor saleInteractor,
      DbProviderFactory dbProviderFactory, FirebaseRemoteConfigTrigger firebaseRemoteConfigTrigger) {
    // A null from the module method raises NullPointerException with the quoted message rather
    // than reaching a caller.
    return Preconditions.checkNotNull(DevSettingsModule.INSTANCE.provideSettingsPresenter(appInfo, localNotificationInteractor, deviceInfo, preferencesManager, paymentController, localNotificationExerciseInteractor, knockerInteractor, saleInteractor, dbProviderFactory, firebaseRemoteConfigTrigger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
