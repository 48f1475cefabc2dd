package com.alnetor.ewaapp.di.components;

import android.app.Application;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.di.modules.WordSelectionModule;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginComponent;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivityPresenter;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.login.di.LoginComponent;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideLoginPresenterFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideLoginScreenPresenterFactory;
import com.alnetor.ewaapp.prelogin.login.di.LoginModule_ProvideOnboardingVersionProviderFactory;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginScreenPresenter;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity_MembersInjector;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginMainFragment;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginMainFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomePresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomePresenter_Factory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerImplFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule_ProvideAuthControllerUiFactory;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentControllerFactory;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule_ProvidePaymentUiControllerFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. The nested component classes are inner classes and read
 * these fields directly, so they must all be assigned before any nested component is constructed;
 * otherwise a nested factory would capture null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<ApiClient> providerApiClient$app_ewaChinaReleaseProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<SessionController> provideSessionController$app_ewaChinaReleaseProvider;

  private Provider<ApiService> provideApiService$app_ewaChinaReleaseProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;

  private Provider<FieldsHelper> providerFieldsHelper$app_ewaChinaReleaseProvider;

  private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<AppStateInteractor> provideAppStateInteractorProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  private Provider<LocalAlarmManager> providesManagerProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  /**
   * Its providers live only in the nested welcome subcomponent. The application-wide providers it
   * uses come from the enclosing component.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {

    /**
     * Each instance owns its own DoubleCheck-wrapped providers, so the auth controller objects are
     * shared within one subcomponent but never across two of them.
     */
    private final class OnboardingWelcomeSubcomponentImpl implements OnboardingWelcomeSubcomponent {
      private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

      private Provider<AuthControllerUi> provideAuthControllerUiProvider;

      private Provider<OnboardingWelcomePresenter> onboardingWelcomePresenterProvider;

      private Provider<AuthController> provideAuthControllerProvider;

      /**
       * Order matters: every provider has to be assigned before it is passed to a later factory,
       * because the factory keeps the reference it was given. The Impl provider comes first since
       * both the Ui and the plain controller are built from it.
       */
      private void initialize(final OnboardingWelcomeModule builder) {

        this.provideAuthControllerImplProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerImplFactory
          .create(builder, provideEventLoggerProvider, provideErrorHandlerProvider));

        // The Ui and the plain controller wrap the same provider, so within this subcomponent they
        // both receive the single AuthControllerImpl instance.
        this.provideAuthControllerUiProvider = DoubleCheck
          .provider(OnboardingWelcomeModule_ProvideAuthControllerUiFactory.create(builder, provideAuthControllerImplProvider));

        this.provideAuthControllerProvider = DoubleCheck.provider(OnboardingWelcomeModule_ProvideAuthControllerFactory
          .create(builder, provideAuthControllerImplProvider));

        // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter.
        this.onboardingWelcomePresenterProvider = OnboardingWelcomePresenter_Factory.create(
          provideLanguageInterctorFacadeProvider,
          provideErrorHandlerProvider,
          provideAuthControllerProvider,
          provideSessionController$app_ewaChinaReleaseProvider,
          provideEventLoggerProvider);
      }

      @Override
      public void inject(OnboardingWelcomeFragment fragment) {
        injectOnboardingWelcomeFragment(fragment);
      }

      private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(OnboardingWelcomeFragment instance) {
        OnboardingWelcomeFragment_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
        // The fragment gets the provider rather than an instance, so it decides when, and how
        // often, a presenter is created.
        OnboardingWelcomeFragment_MembersInjector.injectPresenterProvider(instance, onboardingWelcomePresenterProvider);
        OnboardingWelcomeFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
        return instance;
      }
    }
  }

  /**
   * Each LoginComponentImpl has its own scoped instances. Two components built from different
   * modules never share an AuthControllerImpl or a presenter.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

    private Provider<AuthController> provideAuthControllerProvider;

    private Provider<LoginPresenter> provideLoginPresenterProvider;

    private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider;

    private Provider<AuthControllerUi> provideAuthControllerUiProvider;

    private Provider<LoginScreenPresenter> provideLoginScreenPresenterProvider;

    private LoginComponentImpl(LoginModule builder) {
      initialize(builder);
    }

    /**
     * The assignment order follows the dependencies. AuthControllerImpl must exist before
     * AuthController and AuthControllerUi wrap it, and AuthController must exist before the login
     * presenter captures it.
     */
    private void initialize(final LoginModule builder) {

      this.provideAuthControllerImplProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerImplFactory.create(builder, provideEventLoggerProvider, provideErrorHandlerProvider));

      this.provideAuthControllerProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerFactory.create(builder, provideAuthControllerImplProvider));

      this.provideLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(builder,
        provideLoginRepositoryProvider,
        providePreferencesManager$app_ewaChinaReleaseProvider,
        provideErrorHandlerProvider,
        provideSessionController$app_ewaChinaReleaseProvider,
        provideAuthControllerProvider,
        provideAppStateInteractorProvider,
        provideLanguageInterctorFacadeProvider));

      this.provideOnboardingVersionProvider = DoubleCheck.provider(LoginModule_ProvideOnboardingVersionProviderFactory
        .create(builder, provideRemoteConfigUseCaseProvider, providePreferencesManager$app_ewaChinaReleaseProvider));

      // This is built from the same AuthControllerImpl provider as provideAuthControllerProvider,
      // so the activity's Ui controller and the presenter's controller are backed by one instance.
      this.provideAuthControllerUiProvider = DoubleCheck.provider(LoginModule_ProvideAuthControllerUiFactory
        .create(builder, provideAuthControllerImplProvider));

      this.provideLoginScreenPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginScreenPresenterFactory.create(builder,
        provideLanguageInterctorFacadeProvider,
        provideEventLoggerProvider,
        provideErrorHandlerProvider));
    }

    @Override
    public void inject(NewLoginActivity activity) {
      injectNewLoginActivity(activity);
    }

    @Override
    public void inject(NewLoginMainFragment fragment) {
      injectNewLoginMainFragment(fragment);
    }

    /**
     * Returns the same instance it was given. Every value here comes from a DoubleCheck provider,
     * so injecting two activities through one component hands them the same presenter and
     * controllers.
     */
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
      NewLoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
      NewLoginActivity_MembersInjector.injectMEventsLogger(instance, provideEventLoggerProvider.get());
      NewLoginActivity_MembersInjector.injectMOnboardingVersionProvider(instance, provideOnboardingVersionProvider.get());
      NewLoginActivity_MembersInjector.injectAuthControllerUi(instance, provideAuthControllerUiProvider.get());
      return instance;
    }

    private NewLoginMainFragment injectNewLoginMainFragment(NewLoginMainFragment instance) {
      NewLoginMainFragment_MembersInjector.injectMPresenter(instance, provideLoginScreenPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the launch screen graph, together with a payment controller that is scoped to this
   * component.
   */
  private final class PreloginComponentImpl implements PreloginComponent {
    private Provider<PaymentController> providePaymentControllerProvider;

    private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider$app_ewaChinaReleaseProvider;

    private Provider<LaunchActivityPresenter> provideLaunchActivityPresenter$app_ewaChinaReleaseProvider;

    private Provider<PaymentControllerUi> providePaymentUiControllerProvider;

    /**
     * A new module is created for every component instance. Payment objects are therefore never
     * shared between two PreloginComponentImpl instances.
     */
    private final PaymentControllerModule paymentControllerModule = new PaymentControllerModule();

    private PreloginComponentImpl(PreloginModule builder) {
      initialize(builder);
    }

    /**
     * The payment controller must be assigned first, because both the launch presenter and the
     * payment Ui controller capture its provider. The onboarding version provider must likewise
     * precede the launch presenter.
     */
    private void initialize(final PreloginModule builder) {

      this.providePaymentControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentControllerFactory.create(paymentControllerModule,
        provideApplicationProvider,
        providePreferencesManager$app_ewaChinaReleaseProvider,
        provideSubscriptionRepositoryProvider,
        provideEventLoggerProvider,
        dbProviderFactoryProvider,
        provideRemoteConfigUseCaseProvider,
        providePackageHelperProvider,
        providePayloadProvider));

      this.provideOnboardingVersionProvider$app_ewaChinaReleaseProvider =
          DoubleCheck.provider(PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory.create(builder,
            provideRemoteConfigUseCaseProvider,
            providePreferencesManager$app_ewaChinaReleaseProvider));

      this.provideLaunchActivityPresenter$app_ewaChinaReleaseProvider = DoubleCheck
          .provider(PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory.create(builder,
            providePreferencesManager$app_ewaChinaReleaseProvider,
            dbProviderFactoryProvider,
            provideUserInteractorProvider,
            provideLanguageUseCaseProvider,
            provideRemoteConfigUseCaseProvider,
            provideErrorHandlerProvider,
            providePaymentControllerProvider,
            provideEventLoggerProvider,
            provideSessionController$app_ewaChinaReleaseProvider,
            providesManagerProvider,
            provideUsageTimeInteractorProvider,
            provideOnboardingVersionProvider$app_ewaChinaReleaseProvider,
            provideSaleInteractorProvider,
            provideAppStateInteractorProvider));

      // This wraps the same scoped PaymentController that the launch presenter receives, so the
      // activity and the presenter act on one payment controller.
      this.providePaymentUiControllerProvider = DoubleCheck.provider(PaymentControllerModule_ProvidePaymentUiControllerFactory
        .create(paymentControllerModule, providePaymentControllerProvider));
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // This passes the provider rather than an instance. Because that provider is
      // DoubleCheck-wrapped, every get() inside this component returns the same presenter.
      LaunchActivity_MembersInjector.injectPresenterProvider(instance, provideLaunchActivityPresenter$app_ewaChinaReleaseProvider);
      LaunchActivity_MembersInjector.injectPaymentControllerUi(instance, providePaymentUiControllerProvider.get());
      // DoubleCheck.lazy defers resolving PreferencesManager until the activity first calls get().
      // After that it returns the same value.
      LaunchActivity_MembersInjector.injectPreferencesManager(instance, DoubleCheck.lazy(providePreferencesManager$app_ewaChinaReleaseProvider));
      LaunchActivity_MembersInjector.injectEventsLogger(instance, provideEventLoggerProvider.get());
      return instance;
    }
  }

  private final class WordSelectionComponentImpl implements WordSelectionComponent {
    private Provider<WordSelectionRepository> provideWordSelectionRepository$app_ewaChinaReleaseProvider;

    /**
     * Kept as a field because getPresenter reads it again after initialize has run.
     */
    private final WordSelectionModule wordSelectionModule;

    private WordSelectionComponentImpl(WordSelectionModule builder) {
      this.wordSelectionModule = builder;
      initialize(builder);
    }

    private void initialize(final WordSelectionModule builder) {

      this.provideWordSelectionRepository$app_ewaChinaReleaseProvider = DoubleCheck
        .provider(WordSelectionModule_ProvideWordSelectionRepository$app_ewaChinaReleaseFactory.create(builder));
    }

    @Override
    public void inject(WordsSelectionActivity activity) {
      injectWordsSelectionActivity(activity);
    }

    /**
     * The presenter is not cached. Every call invokes the provider method again and resolves each
     * dependency with get() at call time. Only the word selection repository is scoped to this
     * component.
     */
    private WordSelectionMvp.Presenter getPresenter() {
      return WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory
        .providesWordSelectionUpdPresenter$app_ewaChinaRelease(wordSelectionModule,
          providerApiClient$app_ewaChinaReleaseProvider.get(),
          providePreferencesManager$app_ewaChinaReleaseProvider.get(),
          dbProviderFactoryProvider.get(),
          providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
          providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
          providerQdslHelper$app_ewaChinaReleaseProvider.get(),
          provideWordSelectionRepository$app_ewaChinaReleaseProvider.get());
    }

    /**
     * Each call constructs a new page presenter. The dictionary interactor, the query helper and
     * the repository come from the same providers that getPresenter uses.
     */
    private WordSelectionPagePresenter getWordSelectionPagePresenter() {
      return new WordSelectionPagePresenter(providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
          providerQdslHelper$app_ewaChinaReleaseProvider.get(),
          pronunciationPlayerManagerProvider.get(),
          provideWordSelectionRepository$app_ewaChinaReleaseProvider.get(),
          provideApiService$app_ewaChinaReleaseProvider.get());
    }
  }
}
