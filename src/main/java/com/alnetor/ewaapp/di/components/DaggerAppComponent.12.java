package com.alnetor.ewaapp.di.components;

import android.app.Application;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule_ProvideInteractorFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule_ProvideRepositoryFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveEmailPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveEmailPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailSubComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportPresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di.OnboardingRecommendationsModule_BindsPresenterFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsRepository;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPresenter_Factory;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that holds the application-wide providers. The nested classes read these fields
 * directly, so every subcomponent uses these same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held as a plain object, not a Provider. Each read calls provideRemoteConfigUseCase() again,
   * with no caching at this level.
   */
  private final RemoteConfigProvider remoteConfigProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private Provider<AppStateInteractor> provideAppStateInteractorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  /**
   * Onboarding-scoped graph. Anything wrapped in DoubleCheck here exists once per instance of this
   * class, so a second OnboardingComponentImpl builds its own repository, interactor and payment
   * controller. The outer provider fields are read only once, in initialize, so they must already
   * be set when this component is built.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private final PaymentControllerModule paymentControllerModule;

    private Provider<OnboardingInteractor> provideInteractorProvider;

    private Provider<PaymentController> providePaymentControllerProvider;

    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

    private Provider<OnboardingPresenter> onboardingPresenterProvider;

    private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;

    private Provider<CoursesRepository> bindsCourseRepositoryProvider;

    private Provider<OnboardingRecommendationsRepositoryImpl> onboardingRecommendationsRepositoryImplProvider;

    private Provider<OnboardingRecommendationsRepository> bindsRepositoryProvider;

    private Provider<OnboardingRecommendationsInteractorImpl> onboardingRecommendationsInteractorImplProvider;

    private Provider<OnboardingRecommendationsPresenter> bindsPresenterProvider;

    private Provider<OnboardingRepository> provideRepositoryProvider;

    private Provider<OnboardingProgramCalculatingPresenter> onboardingProgramCalculatingPresenterProvider;

    private Provider<OnboardingProgramReportPresenter> onboardingProgramReportPresenterProvider;

    private OnboardingComponentImpl(OnboardingModule onboardingModuleParam) {
      // A new module for each component, so the PaymentController made from it is not shared with
      // other onboarding components.
      this.paymentControllerModule = new PaymentControllerModule();
      initialize(onboardingModuleParam);

    }

    // Providers are created in dependency order: each one must exist before it is passed on.
    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingModule onboardingModuleParam) {
      // DoubleCheck makes get() return one instance for the life of this component. It must be
      // assigned before the interactor factory below captures it, or that factory would hold null.
      this.provideRepositoryProvider = DoubleCheck.provider(OnboardingModule_ProvideRepositoryFactory.create(onboardingModuleParam, providePreferencesManager$app_ewaChinaReleaseProvider, provideApiService$app_ewaChinaReleaseProvider, provideRemoteConfigUseCaseProvider));
      // This is the scoped interactor that every onboarding page presenter and the email
      // subcomponent receive, so they all work with one OnboardingInteractor instance.
      this.provideInteractorProvider = DoubleCheck.provider(OnboardingModule_ProvideInteractorFactory.create(onboardingModuleParam, provideRepositoryProvider, provideLanguageUseCaseProvider, provideRemoteConfigUseCaseProvider, provideDeviceInfoProvider, provideEventLoggerProvider, provideUserInteractorProvider));
      this.onboardingRecommendationsRepositoryImplProvider = OnboardingRecommendationsRepositoryImpl_Factory.create(provideApiService$app_ewaChinaReleaseProvider);
      // The raw cast widens the Impl provider to the interface type, which is the unchecked
      // conversion suppressed above. Scoping it gives the recommendations interactor a single
      // repository.
      this.bindsRepositoryProvider = DoubleCheck.provider((Provider) onboardingRecommendationsRepositoryImplProvider);
      // This scoped interactor goes to both the onboarding presenter and the recommendations
      // presenter below, so both see the same instance. It must be created before either of them.
      this.onboardingRecommendationsInteractorImplProvider = DoubleCheck.provider(OnboardingRecommendationsInteractorImpl_Factory.create(bindsRepositoryProvider, provideLanguageUseCaseProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new OnboardingPresenter while the
      // interactors behind it stay shared.
      this.onboardingPresenterProvider = OnboardingPresenter_Factory.create(provideInteractorProvider, (Provider) onboardingRecommendationsInteractorImplProvider, provideErrorHandlerProvider, provideL10nResourcesProvider, provideSessionController$app_ewaChinaReleaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideEventLoggerProvider, localNotificationOnboardingInteractorProvider, provideAppStateInteractorProvider);
      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule, provideApplicationProvider, providePreferencesManager$app_ewaChinaReleaseProvider, provideSubscriptionRepositoryProvider, provideEventLoggerProvider, dbProviderFactoryProvider, provideRemoteConfigUseCaseProvider, providePackageHelperProvider, providePayloadProvider));
      // The UI controller wraps the scoped payment controller, so both refer to the same
      // PaymentController. The controller has to be assigned first.
      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory.create(paymentControllerModule, providePaymentControllerProvider));
      this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideApiService$app_ewaChinaReleaseProvider);
      // Same widening cast as for the recommendations repository. Scoping it keeps one
      // CoursesRepository per component.
      this.bindsCourseRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
      // Unlike the other page presenters, this one is scoped. The recommendations fragment gets
      // the same presenter on every get() for as long as this component lives.
      this.bindsPresenterProvider = DoubleCheck.provider(OnboardingRecommendationsModule_BindsPresenterFactory.create((Provider) onboardingRecommendationsInteractorImplProvider, provideInteractorProvider, bindsCourseRepositoryProvider, provideCourseProgressRepositoryProvider, providePreferencesManager$app_ewaChinaReleaseProvider));
      // Unscoped: each get() creates a new presenter, and only the interactor and error handler
      // behind it are shared.
      this.onboardingProgramCalculatingPresenterProvider = OnboardingProgramCalculatingPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider);
      // Also unscoped, so it follows the same per-get() rule as the calculating presenter.
      this.onboardingProgramReportPresenterProvider = OnboardingProgramReportPresenter_Factory.create(provideInteractorProvider, provideErrorHandlerProvider, provideL10nResourcesProvider);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivityParam) {
      injectOnboardingActivity(onboardingActivityParam);
    }

    @Override
    public void inject(OnboardingRecommendationsFragment onboardingRecommendationsFragmentParam) {
      injectOnboardingRecommendationsFragment(onboardingRecommendationsFragmentParam);
    }

    @Override
    public void inject(
        OnboardingProgramCalculatingFragment onboardingProgramCalculatingFragmentParam) {
      injectOnboardingProgramCalculatingFragment(onboardingProgramCalculatingFragmentParam);
    }

    @Override
    public void inject(OnboardingProgramReportFragment onboardingProgramReportFragmentParam) {
      injectOnboardingProgramReportFragment(onboardingProgramReportFragmentParam);
    }

    @Override
    public OnboardingWelcomeSubcomponent makeWelcomeSubcomponent(
        OnboardingWelcomeModule onboardingWelcomeModuleParam) {
      // A null module fails here with a NullPointerException, instead of later inside a factory.
      Preconditions.checkNotNull(onboardingWelcomeModuleParam);
      return new OnboardingWelcomeSubcomponentImpl(onboardingWelcomeModuleParam);
    }

    @Override
    public OnboardingChooseLanguageSubcomponent makeLanguageSubcomponent(
        OnboardingChooseLanguageModule onboardingChooseLanguageModuleParam) {
      Preconditions.checkNotNull(onboardingChooseLanguageModuleParam);
      return new OnboardingChooseLanguageSubcomponentImpl(onboardingChooseLanguageModuleParam);
    }

    @Override
    public OnboardingListSubcomponent makeListSubcomponent(
        OnboardingListModule onboardingListModuleParam) {
      Preconditions.checkNotNull(onboardingListModuleParam);
      return new OnboardingListSubcomponentImpl(onboardingListModuleParam);
    }

    @Override
    public ScreenSubscriptionComponent makeScreenSubscriptionComponent(
        ScreenSubscriptionModule screenSubscriptionModuleParam) {
      Preconditions.checkNotNull(screenSubscriptionModuleParam);
      return new ScreenSubscriptionComponentImpl(screenSubscriptionModuleParam);
    }

    @Override
    public OnboardingLeaveEmailSubComponent makeLeaveEmailSubComponent(
        OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
      Preconditions.checkNotNull(onboardingLeaveEmailModuleParam);
      return new OnboardingLeaveEmailSubComponentImpl(onboardingLeaveEmailModuleParam);
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The activity receives the Provider rather than an instance, so it decides when a presenter
      // is created and gets a new one on each get().
      OnboardingActivity_MembersInjector.injectPresenterProvider(instance, onboardingPresenterProvider);
      // The remaining members are resolved eagerly with get() at injection time. Re-injecting
      // after a provider changes its result would replace these references.
      OnboardingActivity_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
      OnboardingActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      OnboardingActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
      OnboardingActivity_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
      // Taken straight from remoteConfigProvider, not from provideRemoteConfigUseCaseProvider. A
      // null result throws a NullPointerException with this message, so the activity never
      // receives a null use case.
      OnboardingActivity_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
      OnboardingActivity_MembersInjector.injectPayloadCollector(instance, DaggerAppComponent.this.providePayloadCollectorProvider.get());
      return instance;
    }

    private OnboardingRecommendationsFragment injectOnboardingRecommendationsFragment(
        OnboardingRecommendationsFragment instance) {
      // Passed as a Provider, but because it is scoped, every get() returns the same presenter.
      OnboardingRecommendationsFragment_MembersInjector.injectPresenterProvider(instance, bindsPresenterProvider);
      return instance;
    }

    private OnboardingProgramCalculatingFragment injectOnboardingProgramCalculatingFragment(
        OnboardingProgramCalculatingFragment instance) {
      // Each get() on this provider gives the fragment a new calculating presenter.
      OnboardingProgramCalculatingFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramCalculatingPresenterProvider);
      return instance;
    }

    private OnboardingProgramReportFragment injectOnboardingProgramReportFragment(
        OnboardingProgramReportFragment instance) {
      OnboardingProgramReportFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramReportPresenterProvider);
      return instance;
    }

    /**
     * Nested in OnboardingComponentImpl, so its payment controller provider is the onboarding
     * component's scoped one. The subscription screen and the activity's PaymentControllerUi
     * therefore share one PaymentController.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {
      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;

      private ScreenSubscriptionComponentImpl(
          ScreenSubscriptionModule screenSubscriptionModuleParam) {
        initialize(screenSubscriptionModuleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScreenSubscriptionModule screenSubscriptionModuleParam) {
        // Scoped to this subcomponent. Each call to makeScreenSubscriptionComponent produces a new
        // presenter, while repeated get() on one subcomponent returns the same one. The module is
        // used only while building this provider.
        this.provideNewSubscriptionsPresenterProvider = DoubleCheck.provider(ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory.create(screenSubscriptionModuleParam, provideUserInteractorProvider, providePaymentControllerProvider, provideErrorHandlerProvider, provideEventLoggerProvider, provideRemoteConfigUseCaseProvider, provideL10nResourcesProvider, providePackageHelperProvider, providePayloadCollectorProvider));
      }

      @Override
      public void inject(SubscriptionFragment subscriptionFragmentParam) {
        injectSubscriptionFragment(subscriptionFragmentParam);
      }
    }

    /**
     * Built from the enclosing onboarding component, so it reaches that component's scoped
     * providers instead of creating its own.
     */
    private final class OnboardingLeaveEmailSubComponentImpl implements OnboardingLeaveEmailSubComponent {
      private Provider<OnboardingLeaveEmailPresenter> onboardingLeaveEmailPresenterProvider;

      private OnboardingLeaveEmailSubComponentImpl(
          OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
        initialize(onboardingLeaveEmailModuleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final OnboardingLeaveEmailModule onboardingLeaveEmailModuleParam) {
        // Uses the enclosing component's scoped interactor, so the email page shares one
        // interactor instance with the other onboarding pages. The presenter itself is unscoped.
        this.onboardingLeaveEmailPresenterProvider = OnboardingLeaveEmailPresenter_Factory.create(OnboardingComponentImpl.this.provideInteractorProvider);
      }

      @Override
      public void inject(
          OnboardingLeaveLeaveEmailFragment onboardingLeaveLeaveEmailFragmentParam) {
        injectOnboardingLeaveLeaveEmailFragment(onboardingLeaveLeaveEmailFragmentParam);
      }

      private OnboardingLeaveLeaveEmailFragment injectOnboardingLeaveLeaveEmailFragment(
          OnboardingLeaveLeaveEmailFragment instance) {
        // The fragment receives the Provider, so each get() creates a new email presenter.
        OnboardingLeaveLeaveEmailFragment_MembersInjector.injectPresenterProvider(instance, onboardingLeaveEmailPresenterProvider);
        return instance;
      }
    }
  }
}
