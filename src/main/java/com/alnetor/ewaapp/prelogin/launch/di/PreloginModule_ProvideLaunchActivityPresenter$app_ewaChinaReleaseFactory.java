/*
 * Builds a LaunchActivityPresenter for Dagger by resolving fourteen dependency providers and
 * passing the values to PreloginModule's provide method. The constructor or create only stores the
 * module and the providers. Each get call then resolves every provider in a fixed order and calls
 * the module method once. The static provide method does the same with values already in hand.
 * Both paths turn a null result into an exception with a fixed message.
 */
package com.alnetor.ewaapp.prelogin.launch.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivityPresenter;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so it can stand wherever a Provider of the presenter is expected; it keeps
 * no resolved value, so any caching has to come from a wrapper around it.
 */
public final class PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory implements Factory<LaunchActivityPresenter> {
  /**
   * Its provide method does the actual construction; every get call on this factory goes through
   * this one module instance.
   */
  private final PreloginModule module;

  /**
   * Each dependency is held as a Provider, not as an instance, so nothing is resolved until get
   * runs.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<LocalAlarmManager> localAlarmManagerProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  /**
   * Unlike the other fields, this name has no extra Provider suffix, because the dependency type
   * already ends in Provider.
   */
  private final Provider<OnboardingVersionProvider> onboardingVersionProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<AppStateInteractor> appStateInteractorProvider;

  /**
   * Stores references only; no provider is touched here, so creating this factory never builds any
   * dependency.
   */
  public PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory(
      PreloginModule module, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalAlarmManager> localAlarmManagerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    // All fields are final, so the dependency set is fixed for the factory's lifetime.
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.localAlarmManagerProvider = localAlarmManagerProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.onboardingVersionProvider = onboardingVersionProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.appStateInteractorProvider = appStateInteractorProvider;
  }

  /**
   * Every call resolves all fourteen providers again, so the module method runs once per call.
   * Whether the presenter or its dependencies are shared depends on the bindings behind these
   * providers and on the module, not on this factory.
   */
  @Override
  public LaunchActivityPresenter get() {
    // Java evaluates the arguments left to right, so the providers are resolved in exactly this
    // order before the module method runs. The order matches the module method's parameters, and
    // each type appears once. checkNotNull throws a NullPointerException carrying the message
    // below if the module returns null, because the binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideLaunchActivityPresenter$app_ewaChinaRelease(
            preferencesManagerProvider.get(),
            dbProviderFactoryProvider.get(),
            userInteractorProvider.get(),
            languageUseCaseProvider.get(),
            remoteConfigUseCaseProvider.get(),
            errorHandlerProvider.get(),
            paymentControllerProvider.get(),
            eventsLoggerProvider.get(),
            sessionControllerProvider.get(),
            localAlarmManagerProvider.get(),
            usageTimeControllerProvider.get(),
            onboardingVersionProvider.get(),
            saleInteractorProvider.get(),
            appStateInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order. The wiring
   * code can use it to get a factory without calling new.
   */
  public static PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory create(
      PreloginModule module, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalAlarmManager> localAlarmManagerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    // The arguments are passed straight through in the same order. Since all fourteen dependency
    // types differ, a mismatch would fail to compile rather than miswire silently.
    return new PreloginModule_ProvideLaunchActivityPresenter$app_ewaChinaReleaseFactory(
        module,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        userInteractorProvider,
        languageUseCaseProvider,
        remoteConfigUseCaseProvider,
        errorHandlerProvider,
        paymentControllerProvider,
        eventsLoggerProvider,
        sessionControllerProvider,
        localAlarmManagerProvider,
        usageTimeControllerProvider,
        onboardingVersionProvider,
        saleInteractorProvider,
        appStateInteractorProvider);
  }

  /**
   * Variant for callers that already hold resolved instances. No provider is involved, and the
   * module method is called exactly once with the given values.
   */
  public static LaunchActivityPresenter provideLaunchActivityPresenter$app_ewaChinaRelease(
      PreloginModule instance,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      UserInteractor userInteractor,
      LanguageUseCase languageUseCase,
      RemoteConfigUseCase remoteConfigUseCase,
      ErrorHandler errorHandler,
      PaymentController paymentController,
      EventsLogger eventsLogger,
      SessionController sessionController,
      LocalAlarmManager localAlarmManager,
      UsageTimeController usageTimeController,
      OnboardingVersionProvider onboardingVersionProvider,
      SaleInteractor saleInteractor,
      AppStateInteractor appStateInteractor) {
    // Applies the same null rule as get, so the resolved-value path and the provider path fail in
    // the same way when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLaunchActivityPresenter$app_ewaChinaRelease(
            preferencesManager,
            dbProviderFactory,
            userInteractor,
            languageUseCase,
            remoteConfigUseCase,
            errorHandler,
            paymentController,
            eventsLogger,
            sessionController,
            localAlarmManager,
            usageTimeController,
            onboardingVersionProvider,
            saleInteractor,
            appStateInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
