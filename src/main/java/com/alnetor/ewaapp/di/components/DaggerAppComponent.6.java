package com.alnetor.ewaapp.di.components;

import android.app.Application;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks;
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks_MembersInjector;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.EwaApp_MembersInjector;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.di.providers.FlipperProvider;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment;
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment_MembersInjector;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailComponent;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule;
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule_ProvideLeaveEmailRepositoryFactory;
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog_MembersInjector;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailPresenter_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices;
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity;
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkComponent;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule;
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule_ProvideNavigationDeeplinkValidationFactory;
import com.alnetor.ewaapp.presentation.deeplinks.navigation.UiDeepLinkNavigation;
import com.alnetor.ewaapp.presentation.deeplinks.navigation.UiDeepLinkNavigation_MembersInjector;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityComponent;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule_ProvideSubscriptionActivityPresenterFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.CleanSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.ErrorUtils_MembersInjector;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Dagger component that wires the application's dependencies: it injects the app, the
 * receivers, the error and lifecycle classes, and holds the nested deeplink, leave-email
 * and subscription components.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // External dependency supplying the remote config use case. Injection methods call it directly
  // each time it is needed.
  private final RemoteConfigProvider remoteConfigProvider;

  // External dependency supplying the inspector plugins for the app. Each plugin it returns must
  // be non-null.
  private final FlipperProvider flipperProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<NotificationDao> provideNotificationDaoProvider;

  private Provider<LocalAlarmManager> providesManagerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  private Provider<EwaWorkManagerFactory> provideWorkManagerFactoryProvider;

  private Provider<ChooseGamePresenter> chooseGamePresenterProvider;

  // This target receives no members, so calling it leaves the instance unchanged.
  @Override
  public void inject(ModelConverter modelConverter) {
  }

  // This target receives no members, so calling it leaves the instance unchanged.
  @Override
  public void inject(EwaFirebaseMessagingServices ewaFirebaseMessagingServices) {
  }

  // Sets the app's fields in the listed order and returns the same instance, so callers can chain
  // it.
  private EwaApp injectEwaApp(EwaApp instance) {
    // Each plugin from the provider is null-checked. A null return aborts injection of the app
    // with a NullPointerException carrying this message, and members later in this list stay
    // unset.
    EwaApp_MembersInjector.injectInspectorPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideFlipperInspectorPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectSharedPreferencesPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideFlipperSharedPreferencesPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectNetworkPlugin(instance, Preconditions.checkNotNull(flipperProvider.provideNetworkFlipperPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectDatabasePlugin(instance, Preconditions.checkNotNull(flipperProvider.provideDatabasesFlipperPlugin(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectAppLifecycleObserver(instance, getAppLifecycleObserver());
    EwaApp_MembersInjector.injectWorkerFactory(instance, provideWorkManagerFactoryProvider.get());
    // The use case is requested from the provider on every injection instead of being held in a
    // field. Whether callers share one instance depends on the provider.
    EwaApp_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
    EwaApp_MembersInjector.injectNotificationDao(instance, provideNotificationDaoProvider.get());
    return instance;
  }

  // Gives the notification receiver the four notification interactors, the alarm manager and the
  // sale interactor. Each value is taken from its provider at the moment of injection.
  private LocalNotificationReceiver injectLocalNotificationReceiver(
      LocalNotificationReceiver instance) {
    LocalNotificationReceiver_MembersInjector.injectExerciseInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectOnboardingInteractor(instance, localNotificationOnboardingInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationSaleInteractor(instance, localNotificationSaleInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationRegularInteractor(instance, localNotificationRegularInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    LocalNotificationReceiver_MembersInjector.injectSaleInteractor(instance, provideSaleInteractorProvider.get());
    return instance;
  }

  // The boot, time-change and update receivers below need only the alarm manager. Each receiver
  // takes whatever instance its provider returns on that call.
  private DeviceBootReceiver injectDeviceBootReceiver(DeviceBootReceiver instance) {
    DeviceBootReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }

  private TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
    TimeChangedReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }

  private AppUpdateReceiver injectAppUpdateReceiver(AppUpdateReceiver instance) {
    AppUpdateReceiver_MembersInjector.injectAlarmManager(instance, providesManagerProvider.get());
    return instance;
  }

  private ErrorUtils injectErrorUtils(ErrorUtils instance) {
    ErrorUtils_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  private EwaActivityLifecycleCallbacks injectEwaActivityLifecycleCallbacks(
      EwaActivityLifecycleCallbacks instance) {
    EwaActivityLifecycleCallbacks_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    return instance;
  }

  private ChooseGameFragment injectChooseGameFragment(ChooseGameFragment instance) {
    ChooseGameFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, getAdAnalyticsEventHelper());
    // The provider itself is injected, so the fragment obtains the presenter when it needs one.
    ChooseGameFragment_MembersInjector.injectPresenterProvider(instance, chooseGamePresenterProvider);
    return instance;
  }

  private UiDeepLinkNavigation injectUiDeepLinkNavigation(UiDeepLinkNavigation instance) {
    UiDeepLinkNavigation_MembersInjector.injectPrefManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
    UiDeepLinkNavigation_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  // Child component whose object graph lives only as long as this instance, while it reads the
  // outer component's providers.
  private final class DeeplinkComponentImpl implements DeeplinkComponent {
    private Provider<NavigationDeeplinkValidation> provideNavigationDeeplinkValidationProvider;

    private DeeplinkComponentImpl(DeeplinkModule deeplinkModuleParam) {
      initialize(deeplinkModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeeplinkModule deeplinkModuleParam) {
      // DoubleCheck makes this validation object a single instance for each DeeplinkComponentImpl.
      // A new deeplink component gets a new one.
      this.provideNavigationDeeplinkValidationProvider = DoubleCheck.provider(DeeplinkModule_ProvideNavigationDeeplinkValidationFactory.create(deeplinkModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider));
    }

    @Override
    public void inject(DeepLinkUrlNavigationActivity deepLinkUrlNavigationActivity) {
      injectDeepLinkUrlNavigationActivity(deepLinkUrlNavigationActivity);
    }

    private DeepLinkUrlNavigationActivity injectDeepLinkUrlNavigationActivity(
        DeepLinkUrlNavigationActivity instance) {
      DeepLinkUrlNavigationActivity_MembersInjector.injectNavigationDeeplinkValidation(instance, provideNavigationDeeplinkValidationProvider.get());
      // The explicit outer-instance qualifier reads the logger provider owned by the application
      // component, so the activity gets the same source of loggers as the rest of the app.
      DeepLinkUrlNavigationActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      return instance;
    }
  }

  // Child component for the leave-email dialog. Its repository is shared only within one instance
  // of this class.
  private final class LeaveEmailComponentImpl implements LeaveEmailComponent {
    private Provider<LeaveEmailRepository> provideLeaveEmailRepositoryProvider;

    private Provider<LeaveEmailPresenter> leaveEmailPresenterProvider;

    private LeaveEmailComponentImpl(LeaveEmailModule leaveEmailModuleParam) {
      initialize(leaveEmailModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LeaveEmailModule leaveEmailModuleParam) {
      this.provideLeaveEmailRepositoryProvider = DoubleCheck.provider(LeaveEmailModule_ProvideLeaveEmailRepositoryFactory.create(leaveEmailModuleParam, provideApiService$app_ewaChinaReleaseProvider));
      // The presenter factory is not wrapped in DoubleCheck, so each get() yields a new presenter.
      // The repository passed in is wrapped, so all those presenters share one repository for the
      // life of this LeaveEmailComponentImpl.
      this.leaveEmailPresenterProvider = LeaveEmailPresenter_Factory.create(provideLeaveEmailRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider);
    }

    @Override
    public void inject(LeaveEmailBottomDialog target) {
      injectLeaveEmailBottomDialog(target);
    }

    private LeaveEmailBottomDialog injectLeaveEmailBottomDialog(LeaveEmailBottomDialog instance) {
      // The dialog receives the provider, not a presenter, so it decides when and how often a
      // presenter is created.
      LeaveEmailBottomDialog_MembersInjector.injectPresenterProvider(instance, leaveEmailPresenterProvider);
      return instance;
    }
  }

  // Child component for the subscription activity. It owns its payment module and can make screen
  // components that reuse its payment controller.
  private final class SubsActivityComponentImpl implements SubsActivityComponent {
    private final PaymentControllerModule paymentControllerModule;

    private Provider<SubscriptionActivityPresenter> provideSubscriptionActivityPresenterProvider;

    private Provider<PaymentController> providePaymentControllerProvider;

    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

    private SubsActivityComponentImpl(SubsActivityModule subsActivityModuleParam) {
      // The module must exist before initialize runs, since both payment factories are handed this
      // field. If it were created later, they would receive null.
      this.paymentControllerModule = new PaymentControllerModule();
      initialize(subsActivityModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubsActivityModule subsActivityModuleParam) {
      this.provideSubscriptionActivityPresenterProvider = DoubleCheck.provider(SubsActivityModule_ProvideSubscriptionActivityPresenterFactory.create(subsActivityModuleParam));
      // The payment controller is built in this component from providers owned by the outer
      // component, and the DoubleCheck wrapper keeps one controller for each
      // SubsActivityComponentImpl. Every screen component made from this activity component shares
      // that controller.
      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSubscriptionRepositoryProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageHelperProvider, providePayloadProvider));
      // This must stay after the line above, because the factory takes the field's current value.
      // If the lines were swapped, the UI controller factory would hold a null provider and fail
      // on its first get().
      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(paymentControllerModule, providePaymentControllerProvider));
    }

    @Override
    public void inject(SubscriptionActivity subscriptionActivity) {
      injectSubscriptionActivity(subscriptionActivity);
    }

    @Override
    public ScreenSubscriptionComponent makeScreenSubscriptionComponent(
        ScreenSubscriptionModule subscriptionModule) {
      // A null module is rejected here with a NullPointerException. Otherwise it would only
      // surface later, when the presenter factory is first used.
      Preconditions.checkNotNull(subscriptionModule);
      return new ScreenSubscriptionComponentImpl(subscriptionModule);
    }

    /**
     * The activity presenter and UI controller are single per activity component. The other
     * members come from the outer component's providers.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      SubscriptionActivity_MembersInjector.injectMPresenter(instance, provideSubscriptionActivityPresenterProvider.get());
      // As in the app injection, a null use case from the provider throws here, before the
      // remaining members are set.
      SubscriptionActivity_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
      SubscriptionActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      SubscriptionActivity_MembersInjector.injectPreferencesManager(instance, providePreferencesManager$app_ewaChinaReleaseProvider.get());
      SubscriptionActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      SubscriptionActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      SubscriptionActivity_MembersInjector.injectPayloadCollector(instance, providePayloadCollectorProvider.get());
      return instance;
    }

    /**
     * Screen-level component nested in the activity component. All five fragment types below are
     * injected from the same presenter provider.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {
      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;

      private ScreenSubscriptionComponentImpl(ScreenSubscriptionModule subscriptionModuleParam) {
        initialize(subscriptionModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScreenSubscriptionModule subscriptionModuleParam) {
        // The presenter takes the payment controller from the enclosing SubsActivityComponentImpl,
        // not a new one. Fragments injected through this screen component therefore work against
        // the activity's controller. DoubleCheck keeps one presenter per screen component
        // instance.
        this.provideNewSubscriptionsPresenterProvider = DoubleCheck.provider(ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory.create(subscriptionModuleParam, provideUserInteractorProvider, SubsActivityComponentImpl.this.providePaymentControllerProvider, provideErrorHandlerProvider, provideEventLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageHelperProvider, providePayloadCollectorProvider));
      }

      @Override
      public void inject(SubscriptionFragment subscriptionFragment) {
        injectSubscriptionFragment(subscriptionFragment);
      }

      @Override
      public void inject(ChooseSubscriptionFragment chooseSubscriptionFragment) {
        injectChooseSubscriptionFragment(chooseSubscriptionFragment);
      }

      @Override
      public void inject(ChineseSubscriptionFragment chineseSubscriptionFragment) {
        injectChineseSubscriptionFragment(chineseSubscriptionFragment);
      }

      @Override
      public void inject(CleanSubscriptionFragment cleanSubscriptionFragment) {
        injectCleanSubscriptionFragment(cleanSubscriptionFragment);
      }

      @Override
      public void inject(MountainAbstractFragment mountainAbstractFragment) {
        injectMountainAbstractFragment(mountainAbstractFragment);
      }
    }
  }
}
