package com.alnetor.ewaapp.di.components;

import com.alnetor.ewa_core.language.LanguageProvider;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguagePresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment_MembersInjector;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListSubcomponent;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomePresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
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
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment;
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment;
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment_MembersInjector;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The provider fields hold app-wide bindings that nested components read through
 * the outer instance. The language and remote-config providers are held as plain objects and
 * queried again on every injection rather than cached.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PayloadProvider> providePayloadProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<RxBus> provideRxBusProvider;

  /**
   * Queried directly for its use case on each choose-language injection, so a later null return
   * still fails at that point.
   */
  private final LanguageProvider languageProvider;

  private final RemoteConfigProvider remoteConfigProvider;

  /**
   * Owns the interactor provider that the list and choose-language subcomponents share. Everything
   * else they need comes from the enclosing app component.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private Provider<OnboardingInteractor> provideInteractorProvider;

    private final class OnboardingListSubcomponentImpl implements OnboardingListSubcomponent {
      private OnboardingListSubcomponentImpl(OnboardingListModule onboardingListModuleParam) {
      }

      /**
       * A new presenter is built on every call, so each injected list fragment gets its own
       * presenter, even though the interactor and other arguments come from shared providers.
       */
      private OnboardingListPresenter getOnboardingListPresenter() {
        return new OnboardingListPresenter(OnboardingComponentImpl.this.provideInteractorProvider.get(), provideErrorHandlerProvider.get(), provideEventLoggerProvider.get(), provideL10nResourcesProvider.get());
      }

      @Override
      public void inject(OnboardingListFragment fragment) {
        injectOnboardingListFragment(fragment);
      }

      /**
       * Returns the same instance it was given; inject() ignores the result.
       */
      private OnboardingListFragment injectOnboardingListFragment(OnboardingListFragment instance) {
        OnboardingListFragment_MembersInjector.injectPresenter(instance, getOnboardingListPresenter());
        return instance;
      }
    }

    private final class OnboardingChooseLanguageSubcomponentImpl implements OnboardingChooseLanguageSubcomponent {
      private OnboardingChooseLanguageSubcomponentImpl(
          OnboardingChooseLanguageModule onboardingChooseLanguageModuleParam) {
      }

      private OnboardingChooseLanguagePresenter getOnboardingChooseLanguagePresenter() {
        return new OnboardingChooseLanguagePresenter(OnboardingComponentImpl.this.provideInteractorProvider.get(), provideErrorHandlerProvider.get(), provideEventLoggerProvider.get(),
            Preconditions.checkNotNull(languageProvider.provideLanguageUseCase(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public void inject(OnboardingChooseLanguageFragment fragment) {
        injectOnboardingChooseLanguageFragment(fragment);
      }

      /**
       * The presenter is set before the RxBus, and each value is fetched fresh from its provider
       * for this one fragment.
       */
      private OnboardingChooseLanguageFragment injectOnboardingChooseLanguageFragment(
          OnboardingChooseLanguageFragment instance) {
        OnboardingChooseLanguageFragment_MembersInjector.injectPresenter(instance, getOnboardingChooseLanguagePresenter());
        OnboardingChooseLanguageFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
        return instance;
      }
    }

    /**
     * The constructor passes its module to initialize(), which sets up the welcome presenter and
     * auth controller providers declared here.
     */
    private final class OnboardingWelcomeSubcomponentImpl implements OnboardingWelcomeSubcomponent {
      private Provider<OnboardingWelcomePresenter> onboardingWelcomePresenterProvider;

      private Provider<AuthControllerUi> provideAuthControllerUiProvider;

      private Provider<AuthControllerImpl> provideAuthControllerImplProvider;

      private Provider<AuthController> provideAuthControllerProvider;

      private OnboardingWelcomeSubcomponentImpl(OnboardingWelcomeModule onboardingWelcomeModuleParam) {
        initialize(onboardingWelcomeModuleParam);
      }

    }

    /**
     * Injects every subscription screen. Each screen's method first sets the four
     * SubscriptionFragment members, then its own, so supertype fields are filled before subtype
     * fields.
     */
    private final class ScreenSubscriptionComponentImpl implements ScreenSubscriptionComponent {
      /**
       * The presenter provider is held per screen component, so what it returns is decided by how
       * this provider is built, not by the app component.
       */
      private Provider<SubscriptionsPresenter> provideNewSubscriptionsPresenterProvider;

      @Override
      public void inject(ChooseSubscriptionFragment fragment) {
        injectChooseSubscriptionFragment(fragment);
      }

      @Override
      public void inject(ThreeTrialsSubscriptionsFragment fragment) {
        injectThreeTrialsSubscriptionsFragment(fragment);
      }

      @Override
      public void inject(MountainAbstractFragment fragment) {
        injectMountainAbstractFragment(fragment);
      }

      @Override
      public void inject(ChineseSubscriptionFragment fragment) {
        injectChineseSubscriptionFragment(fragment);
      }

      @Override
      public void inject(DefaultWhiteAbstractFragment fragment) {
        injectDefaultWhiteAbstractFragment(fragment);
      }

      @Override
      public void inject(OnboardingWhiteDefaultPayment onboardingWhiteDefaultPayment) {
        injectOnboardingWhiteDefaultPayment(onboardingWhiteDefaultPayment);
      }

      @Override
      public void inject(SingleAbstractPaymentFragment singleAbstractPaymentFragment) {
        injectSingleAbstractPaymentFragment(singleAbstractPaymentFragment);
      }

      @Override
      public void inject(CleanSubscriptionFragment fragment) {
        injectCleanSubscriptionFragment(fragment);
      }

      /**
       * Sets only the four members declared on SubscriptionFragment. The per-screen methods below
       * repeat these four calls inline before their own members.
       */
      private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        return instance;
      }

      private ChooseSubscriptionFragment injectChooseSubscriptionFragment(
          ChooseSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        // Only ChooseSubscriptionFragment's own injector is applied after the base members. It
        // adds just the RxBus.
        ChooseSubscriptionFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        return instance;
      }

      private ThreeTrialsSubscriptionsFragment injectThreeTrialsSubscriptionsFragment(
          ThreeTrialsSubscriptionsFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        // The remote-config use case is checked for null in the same way as the language use case.
        // A null return aborts this injection with NullPointerException.
        ThreeTrialsSubscriptionsFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }

      private MountainAbstractFragment injectMountainAbstractFragment(
          MountainAbstractFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        // Same null check as on the three-trials screen. The preferences manager is set a second
        // time here through this class's own injector, into a separate member from the base one.
        MountainAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        MountainAbstractFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        MountainAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        return instance;
      }

      private ChineseSubscriptionFragment injectChineseSubscriptionFragment(
          ChineseSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        // Sets ChineseSubscriptionFragment's own preferences member after the base preferences
        // member. Both are filled from the same provider, with a separate get() for each.
        ChineseSubscriptionFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        return instance;
      }

      private DefaultWhiteAbstractFragment injectDefaultWhiteAbstractFragment(
          DefaultWhiteAbstractFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        // The event logger and preferences manager are injected again into members declared on
        // DefaultWhiteAbstractFragment. Removing these calls leaves those members unset even
        // though the base members are filled.
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }

      /**
       * Uses DefaultWhiteAbstractFragment's injector, which only compiles because
       * OnboardingWhiteDefaultPayment is assignable to that class. Changing the type hierarchy
       * requires changing this method.
       */
      private OnboardingWhiteDefaultPayment injectOnboardingWhiteDefaultPayment(
          OnboardingWhiteDefaultPayment instance) {
        // Base members are set first, then the DefaultWhiteAbstractFragment members, in the same
        // order as injectDefaultWhiteAbstractFragment.
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectEventLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        DefaultWhiteAbstractFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }

      private SingleAbstractPaymentFragment injectSingleAbstractPaymentFragment(
          SingleAbstractPaymentFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectMPrefManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRxBus(instance, DaggerAppComponent.this.provideRxBusProvider.get());
        SingleAbstractPaymentFragment_MembersInjector.injectRemoteConfigUseCase(instance,
            Preconditions.checkNotNull(DaggerAppComponent.this.remoteConfigProvider.provideRemoteConfigUseCase(), "Cannot return null from a non-@Nullable component method"));
        // The event logger is the last member set for this screen. It follows the remote-config
        // check, so a null use case stops injection before it runs.
        SingleAbstractPaymentFragment_MembersInjector.injectEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        return instance;
      }

      /**
       * Receives only the four SubscriptionFragment members. CleanSubscriptionFragment has no
       * injector of its own applied.
       */
      private CleanSubscriptionFragment injectCleanSubscriptionFragment(
          CleanSubscriptionFragment instance) {
        SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, DaggerAppComponent.this.provideEventLoggerProvider.get());
        SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.this.providePreferencesManager$app_ewaChinaReleaseProvider.get());
        SubscriptionFragment_MembersInjector.injectMPresenter(instance, provideNewSubscriptionsPresenterProvider.get());
        SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, DaggerAppComponent.this.providePayloadProvider.get());
        return instance;
      }
    }
  }
}
