package com.alnetor.ewaapp.di.components;

import android.app.Application;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.di.SaleComponent;
import com.alnetor.ewaapp.sales.di.SaleModule;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.sales.presentation.SaleActivity;
import com.alnetor.ewaapp.sales.presentation.SaleActivityPresenter;
import com.alnetor.ewaapp.sales.presentation.SaleActivity_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.SaleFragment;
import com.alnetor.ewaapp.sales.presentation.SaleFragment_MembersInjector;
import com.alnetor.ewaapp.sales.presentation.SalePresenter;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityComponent;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.CleanSubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.DefaultWhiteAbstractFragment;
import com.alnetor.ewaapp.subscription.presentation.DefaultWhiteAbstractFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment;
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.OnboardingWhiteDefaultPayment;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment;
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment_MembersInjector;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph for the app. Each field holds a Provider that nested components call get() on
 * whenever they build or inject an object, so those objects share whatever scoping the provider
 * applies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<KnockerInteractor> provideKnockerManagerProvider;

  private Provider<KnockerSaleInteractor> provideKnockerSaleInteractorProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  /**
   * Fragments query this directly on every injection rather than going through
   * provideRemoteConfigUseCaseProvider, so each fragment gets whatever it returns at that moment.
   */
  private final RemoteConfigProvider remoteConfigProvider;

  private final class SubsActivityComponentImpl implements SubsActivityComponent {

    /**
     * Injects the subscription screens. Every method fills the SubscriptionFragment base members
     * first and then the subclass members, so each injected type must be a SubscriptionFragment
     * subtype.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {
      /**
       * Every injection calls get() on this provider, so whether two fragments share a presenter
       * depends on how this provider is built.
       */
      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;

      @Override
      public void inject(DefaultWhiteAbstractFragment fragment) {
        injectDefaultWhiteAbstractFragment(fragment);
      }

      @Override
      public void inject(OnboardingWhiteDefaultPayment payment) {
        injectOnboardingWhiteDefaultPayment(payment);
      }

      @Override
      public void inject(SingleAbstractPaymentFragment fragment) {
        injectSingleAbstractPaymentFragment(fragment);
      }

      @Override
      public void inject(ThreeTrialsSubscriptionsFragment fragment) {
        injectThreeTrialsSubscriptionsFragment(fragment);
      }

      /**
       * Fills only the four base SubscriptionFragment members. Subclasses with their own injected
       * fields need their own method below.
       */
      private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        return fragment;
      }

      private ChooseSubscriptionFragment injectChooseSubscriptionFragment(ChooseSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        // Added after the base members, so the RxBus field is set only once the presenter and
        // logger are already in place.
        ChooseSubscriptionFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        return fragment;
      }

      private ChineseSubscriptionFragment injectChineseSubscriptionFragment(ChineseSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        // The same preferences provider fills both the base field and this subclass field.
        ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        return fragment;
      }

      private CleanSubscriptionFragment injectCleanSubscriptionFragment(CleanSubscriptionFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        return fragment;
      }

      private MountainAbstractFragment injectMountainAbstractFragment(MountainAbstractFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        // Throws NullPointerException with the given message if the remote config use case is
        // null. Injection stops partway, so the remaining Mountain fields stay unset.
        MountainAbstractFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        MountainAbstractFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        MountainAbstractFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        return fragment;
      }

      /**
       * The base and subclass fields for the logger and the preferences are separate. Each is
       * filled by its own get() call on the same provider.
       */
      private DefaultWhiteAbstractFragment injectDefaultWhiteAbstractFragment(DefaultWhiteAbstractFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(fragment,
            provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        // A null remote config use case throws here, after RxBus and the other fields have already
        // been set.
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
      }

      /**
       * Goes through the DefaultWhiteAbstractFragment injectors, so OnboardingWhiteDefaultPayment
       * must stay a subtype of that class. If the hierarchy changes, these calls stop compiling.
       */
      private OnboardingWhiteDefaultPayment injectOnboardingWhiteDefaultPayment(OnboardingWhiteDefaultPayment payment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(payment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(payment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(payment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(payment,
            providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(payment,
            provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(payment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(payment,
            provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(payment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return payment;
      }

      private SingleAbstractPaymentFragment injectSingleAbstractPaymentFragment(SingleAbstractPaymentFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectMPrefManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        // The null check runs before the events logger below, so a null use case leaves
        // injectEventsLogger unapplied.
        SingleAbstractPaymentFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        SingleAbstractPaymentFragment_MembersInjector.injectEventsLogger(fragment,
            provideEventLoggerProvider.get());
        return fragment;
      }

      /**
       * Filled after the four base members, with RxBus before the remote config use case. A null
       * use case throws only after RxBus is set.
       */
      private ThreeTrialsSubscriptionsFragment injectThreeTrialsSubscriptionsFragment(ThreeTrialsSubscriptionsFragment fragment) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(fragment,
            provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(fragment,
            providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(fragment,
            provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(fragment,
            providePayloadProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRxBus(fragment,
            provideRxBusProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRemoteConfigUseCase(fragment,
            Preconditions.checkNotNull(remoteConfigProvider.provideRemoteConfigUseCase(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
      }
    }
  }

  /**
   * Scope for the sale screens. The payment controllers live as long as this instance, and
   * presenters are created anew on each injection.
   */
  private final class SaleComponentImpl implements SaleComponent {
    private Provider<PaymentController> providePaymentControllerProvider;

    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

    /**
     * Field initializers run before the constructor body. This module is therefore non-null by the
     * time initialize() hands it to the factories.
     */
    private final PaymentControllerModule paymentControllerModule = new PaymentControllerModule();

    private SaleComponentImpl(SaleModule module) {
      initialize(module);
    }

    /**
     * A new presenter on every call. Each injected SaleActivity gets its own instance.
     */
    private SaleActivityPresenter getSaleActivityPresenter() {
      return new SaleActivityPresenter(provideKnockerSaleInteractorProvider.get());
    }

    /**
     * Builds a new presenter per SaleFragment, but the payment controller comes from the memoized
     * provider, so every SalePresenter from this component shares one PaymentController.
     */
    private SalePresenter getSalePresenter() {
      return new SalePresenter(provideSaleInteractorProvider.get(),
          providePaymentControllerProvider.get(),
          provideL10nResourcesProvider.get(),
          providePackageHelperProvider.get(),
          provideErrorHandlerProvider.get(),
          provideEventLoggerProvider.get(),
          providePayloadCollectorProvider.get(),
          provideKnockerManagerProvider.get());
    }

    /**
     * Order matters. The UI controller factory captures providePaymentControllerProvider when it
     * is created, so that field must be assigned first; swapping the two statements would pass
     * null.
     */
    private void initialize(SaleModule module) {
      // DoubleCheck.provider memoizes the first get() with thread-safe double-checked locking.
      // Later calls from this component return the same controller.
      this.providePaymentControllerProvider =
          DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(
              paymentControllerModule,
              provideApplicationProvider,
              providePreferencesManager$app_ewaChinaReleaseProvider,
              provideSubscriptionRepositoryProvider,
              provideEventLoggerProvider,
              dbProviderFactoryProvider,
              provideRemoteConfigUseCaseProvider,
              providePackageHelperProvider,
              providePayloadProvider));

      // The UI controller wraps the same scoped payment controller.
      this.providePaymentUiControllerProvider =
          DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(
              paymentControllerModule, providePaymentControllerProvider));
    }

    @Override
    public void inject(SaleActivity activity) {
      injectSaleActivity(activity);
    }

    @Override
    public void inject(SaleFragment fragment) {
      injectSaleFragment(fragment);
    }

    private SaleActivity injectSaleActivity(SaleActivity activity) {
      // The UI controller is injected before the presenter. Both the UI controller and any
      // SalePresenter wrap the same scoped PaymentController.
      SaleActivity_MembersInjector.injectPaymentControllerUi(activity, providePaymentUiControllerProvider.get());
      SaleActivity_MembersInjector.injectEventsLogger(activity, provideEventLoggerProvider.get());
      // getSaleActivityPresenter() runs once per injection. Re-injecting an activity replaces its
      // presenter with a fresh one.
      SaleActivity_MembersInjector.injectPresenter(activity, getSaleActivityPresenter());
      return activity;
    }

    private SaleFragment injectSaleFragment(SaleFragment fragment) {
      SaleFragment_MembersInjector.injectEventsLogger(fragment, provideEventLoggerProvider.get());
      // A new SalePresenter per injection. Its payment controller is still the one cached for this
      // SaleComponentImpl.
      SaleFragment_MembersInjector.injectPresenter(fragment, getSalePresenter());
      return fragment;
    }
  }
}
