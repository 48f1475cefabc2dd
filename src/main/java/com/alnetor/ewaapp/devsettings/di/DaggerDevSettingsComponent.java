/*
 * Wires the dev-settings screens to dependencies taken from a parent AppComponent.
 * factory().create(appComponent) builds one component, and its constructor runs initialize.
 * initialize builds a chain of Provider objects: most are thin adapters that ask the AppComponent
 * for an object on every call, and three are wrapped in DoubleCheck so each is built once per
 * component. The two inject methods then fill DevNotificationsListFragment and DevSettingsFragment
 * from these providers. So every fragment injected through the same component shares one presenter
 * and one set of payment controllers, but two component instances do not share them.
 */
package com.alnetor.ewaapp.devsettings.di;

import android.app.Application;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.devsettings.notifications.DevNotificationsListFragment;
import com.alnetor.ewaapp.devsettings.notifications.DevNotificationsListFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.settings.DevSettingsFragment;
import com.alnetor.ewaapp.devsettings.settings.DevSettingsFragment_MembersInjector;
import com.alnetor.ewaapp.devsettings.settings.DevSettingsPresenter;
import com.alnetor.ewaapp.di.components.AppComponent;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger;
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger_Factory;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDevSettingsComponent implements DevSettingsComponent {
  /**
   * Kept beside the providers because injectDevNotificationsListFragment asks it directly rather
   * than going through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * The provider fields are assigned only in initialize and stay null until then. The adapters
   * over appComponent cache nothing, so each get() repeats the AppComponent call.
   */
  private Provider<AppInfoProvider> provideAppInfoProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  /**
   * Feeds only the payment controller factory.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  /**
   * Shared by the payment controller and the presenter; each receives whatever appComponent
   * returns at the moment it is first built.
   */
  private Provider<DbProviderFactory> provideDbProviderFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<PackageAnalyser> providePackageAnalyserProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  /**
   * Scoped with DoubleCheck: the first get() runs the payment module factory with its eight
   * dependencies. Every later get() returns that same PaymentController, which is also the one the
   * presenter and the payment UI controller receive.
   */
  private Provider<PaymentController> providePaymentControllerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<KnockerInteractor> provideKnockerInteractorProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  /**
   * Not scoped, so each get() builds a new FirebaseRemoteConfigTrigger. In practice the presenter
   * asks for it once, because the presenter itself is scoped.
   */
  private Provider<FirebaseRemoteConfigTrigger> firebaseRemoteConfigTriggerProvider;

  /**
   * Scoped: one DevSettingsPresenter per component, built on the first get() from ten
   * dependencies. Later gets return it without touching those dependencies again.
   */
  private Provider<DevSettingsPresenter> provideSettingsPresenterProvider;

  /**
   * Scoped UI wrapper around the same scoped PaymentController instance.
   */
  private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

  /**
   * Private: instances come only from factory().create, which checks the AppComponent for null
   * before reaching here.
   */
  private DaggerDevSettingsComponent(PaymentControllerModule paymentControllerModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // appComponent is set before initialize, though initialize uses the parameter it is given. All
    // provider fields must exist before any inject call.
    initialize(paymentControllerModuleParam, appComponentParam);

  }

  /**
   * Entry point: call factory().create(appComponent), then call inject on each fragment.
   */
  public static DevSettingsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters here. The factory create calls capture the current field values, so
   * providePaymentControllerProvider and firebaseRemoteConfigTriggerProvider must be assigned
   * before the presenter and UI providers that take them. Moving a later line up would hand those
   * factories null. Nothing is built in this method; objects are created only when a provider's
   * get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PaymentControllerModule paymentControllerModuleParam,
      final AppComponent appComponentParam) {
    this.provideAppInfoProvider = new AppComponentAppInfoProvider(appComponentParam);
    this.provideLocalNotificationInteractorProvider = new AppComponentLocalNotificationInteractorProvider(appComponentParam);
    this.provideDeviceInfoProvider = new AppComponentDeviceInfoProvider(appComponentParam);
    this.providePreferencesManagerProvider = new AppComponentPreferencesManagerProvider(appComponentParam);
    this.provideApplicationProvider = new AppComponentApplicationProvider(appComponentParam);
    this.provideSubscriptionRepositoryProvider = new AppComponentSubscriptionRepositoryProvider(appComponentParam);
    this.provideEventsLoggerProvider = new AppComponentEventsLoggerProvider(appComponentParam);
    this.provideDbProviderFactoryProvider = new AppComponentDbProviderFactoryProvider(appComponentParam);
    this.provideRemoteConfigUseCaseProvider = new AppComponentRemoteConfigUseCaseProvider(appComponentParam);
    this.providePackageAnalyserProvider = new AppComponentPackageAnalyserProvider(appComponentParam);
    this.providePayloadProvider = new AppComponentPayloadProvider(appComponentParam);
    // Example trace: the first get() calls the eight adapters in turn (application, preferences,
    // subscription repository, events logger, database factory, remote config, package analyser,
    // payload), and each asks appComponent. It then hands them to PaymentControllerModule, stores
    // the result and returns it on every later call.
    this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModuleParam, provideApplicationProvider, providePreferencesManagerProvider, provideSubscriptionRepositoryProvider, provideEventsLoggerProvider, provideDbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageAnalyserProvider, providePayloadProvider));
    this.provideLocalNotificationExerciseInteractorProvider = new AppComponentLocalNotificationExerciseInteractorProvider(appComponentParam);
    this.provideKnockerInteractorProvider = new AppComponentKnockerInteractorProvider(appComponentParam);
    this.provideSaleInteractorProvider = new AppComponentSaleInteractorProvider(appComponentParam);
    // Uses the same remote-config adapter as the payment controller, so both reach the
    // RemoteConfigUseCase that the AppComponent returns.
    this.firebaseRemoteConfigTriggerProvider = FirebaseRemoteConfigTrigger_Factory.create(provideRemoteConfigUseCaseProvider);
    this.provideSettingsPresenterProvider = DoubleCheck.provider(DevSettingsModule_ProvideSettingsPresenterFactory.create(provideAppInfoProvider, provideLocalNotificationInteractorProvider, provideDeviceInfoProvider, providePreferencesManagerProvider, providePaymentControllerProvider, provideLocalNotificationExerciseInteractorProvider, provideKnockerInteractorProvider, provideSaleInteractorProvider, provideDbProviderFactoryProvider, firebaseRemoteConfigTriggerProvider));
    // Takes the scoped payment controller provider rather than a fresh one, so the UI controller
    // and the presenter work on one PaymentController.
    this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(paymentControllerModuleParam, providePaymentControllerProvider));
  }

  @Override
  public void inject(DevNotificationsListFragment fragment) {
    // Fills the fields of a fragment that must already exist. The call returns nothing, so the
    // caller keeps using its own reference.
    injectDevNotificationsListFragment(fragment);
  }

  @Override
  public void inject(DevSettingsFragment fragment) {
    injectDevSettingsFragment(fragment);
  }

  private DevNotificationsListFragment injectDevNotificationsListFragment(
      DevNotificationsListFragment instance) {
    // Asks appComponent directly on each injection. A null result raises NullPointerException with
    // the given message instead of injecting null.
    DevNotificationsListFragment_MembersInjector.injectNotificationExerciseInteractor(instance, Preconditions.checkNotNull(appComponent.provideLocalNotificationExerciseInteractor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
    // The fragment receives the provider itself, so the presenter is built only when the fragment
    // calls get(). Repeated calls return the same scoped instance.
    DevSettingsFragment_MembersInjector.injectPresenterProvider(instance, provideSettingsPresenterProvider);
    // Resolved eagerly: injecting DevSettingsFragment immediately builds the PaymentController and
    // its UI wrapper, unless an earlier call already has.
    DevSettingsFragment_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
    return instance;
  }

  /**
   * Each create builds a new PaymentControllerModule and a new component, so two created
   * components never share scoped objects.
   */
  private static final class Factory implements DevSettingsComponent.Factory {
    @Override
    public DevSettingsComponent create(AppComponent appComponentParam) {
      // Fails fast with NullPointerException on a null parent, before any provider is wired.
      Preconditions.checkNotNull(appComponentParam);
      return new DaggerDevSettingsComponent(new PaymentControllerModule(), appComponentParam);
    }
  }

  /**
   * Each adapter below holds the AppComponent and forwards get() to one of its methods, rejecting
   * a null return with NullPointerException. The adapters differ only in the method they call and
   * the type they return.
   */
  private static class AppComponentAppInfoProvider implements Provider<AppInfoProvider> {
    private final AppComponent appComponent;

    AppComponentAppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppInfoProvider get() {
      return Preconditions.checkNotNull(appComponent.provideAppInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentLocalNotificationInteractorProvider implements Provider<LocalNotificationInteractor> {
    private final AppComponent appComponent;

    AppComponentLocalNotificationInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalNotificationInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideLocalNotificationInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDeviceInfoProvider implements Provider<DeviceInfoProvider> {
    private final AppComponent appComponent;

    AppComponentDeviceInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfoProvider get() {
      return Preconditions.checkNotNull(appComponent.provideDeviceInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPreferencesManagerProvider implements Provider<PreferencesManager> {
    private final AppComponent appComponent;

    AppComponentPreferencesManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNull(appComponent.providePreferencesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.provideApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
    private final AppComponent appComponent;

    AppComponentSubscriptionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNull(appComponent.provideSubscriptionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentEventsLoggerProvider implements Provider<EventsLogger> {
    private final AppComponent appComponent;

    AppComponentEventsLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNull(appComponent.provideEventsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDbProviderFactoryProvider implements Provider<DbProviderFactory> {
    private final AppComponent appComponent;

    AppComponentDbProviderFactoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DbProviderFactory get() {
      return Preconditions.checkNotNull(appComponent.provideDbProviderFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final AppComponent appComponent;

    AppComponentRemoteConfigUseCaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNull(appComponent.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPackageAnalyserProvider implements Provider<PackageAnalyser> {
    private final AppComponent appComponent;

    AppComponentPackageAnalyserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PackageAnalyser get() {
      return Preconditions.checkNotNull(appComponent.providePackageAnalyser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPayloadProvider implements Provider<PayloadProvider> {
    private final AppComponent appComponent;

    AppComponentPayloadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PayloadProvider get() {
      return Preconditions.checkNotNull(appComponent.providePayloadProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentLocalNotificationExerciseInteractorProvider implements Provider<LocalNotificationExerciseInteractor> {
    private final AppComponent appComponent;

    AppComponentLocalNotificationExerciseInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalNotificationExerciseInteractor get() {
      // This is the same call that injectDevNotificationsListFragment makes directly. This adapter
      // is the route the presenter uses.
      return Preconditions.checkNotNull(appComponent.provideLocalNotificationExerciseInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentKnockerInteractorProvider implements Provider<KnockerInteractor> {
    private final AppComponent appComponent;

    AppComponentKnockerInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public KnockerInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideKnockerInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSaleInteractorProvider implements Provider<SaleInteractor> {
    private final AppComponent appComponent;

    AppComponentSaleInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SaleInteractor get() {
      // The last adapter wired in initialize. Like the others, it returns whatever appComponent
      // gives on each call, with no caching.
      return Preconditions.checkNotNull(appComponent.provideSaleInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
