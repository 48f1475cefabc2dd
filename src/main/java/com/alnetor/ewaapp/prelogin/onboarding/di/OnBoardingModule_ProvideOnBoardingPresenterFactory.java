/*
 * Adapts OnBoardingModule.provideOnBoardingPresenter to Dagger's Factory interface so that
 * NewOnBoardingPresenter can be requested from the graph. The constructor stores the module and
 * eleven providers. get() resolves all eleven on every call, in the module method's parameter
 * order, and passes them to the static helper, which invokes the module and fails on a null
 * result. Nothing is cached here, so every get() asks each provider again and returns whatever the
 * module builds.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.database.LanguagesDependentDbHelper;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.ChooseLanguageService;
import com.alnetor.ewaapp.prelogin.onboarding.domain.OnBoardingDataRepository;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.NewOnBoardingPresenter;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideOnBoardingPresenterFactory implements
    Factory<NewOnBoardingPresenter> {
  /**
   * Kept because provideOnBoardingPresenter is an instance method of the module.
   */
  private final OnBoardingModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<OnBoardingDataRepository> repositoryProvider;

  private final Provider<ChooseLanguageService> chooseLanguageServiceProvider;

  /**
   * Supplies the DbProviderFactory. The field name drops the db prefix, but it feeds the
   * dbProviderFactory argument of the module method.
   */
  private final Provider<DbProviderFactory> factoryProvider;

  private final Provider<LanguagesDependentDbHelper> languagesDependentDbHelperProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  /**
   * Only stores references; no dependency is resolved here. A missing or failing dependency
   * therefore shows up on the first get(), not at construction.
   */
  public OnBoardingModule_ProvideOnBoardingPresenterFactory(OnBoardingModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnBoardingDataRepository> repositoryProvider,
      Provider<ChooseLanguageService> chooseLanguageServiceProvider,
      Provider<DbProviderFactory> factoryProvider,
      Provider<LanguagesDependentDbHelper> languagesDependentDbHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PaymentController> paymentControllerProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<UsageTimeController> usageTimeControllerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.chooseLanguageServiceProvider = chooseLanguageServiceProvider;
    this.factoryProvider = factoryProvider;
    this.languagesDependentDbHelperProvider = languagesDependentDbHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
  }

  @Override
  public NewOnBoardingPresenter get() {
    // Providers are called left to right in the module method's order. If one throws, the later
    // ones are not called and no presenter is built. All eleven arguments have distinct types, so
    // swapping two of them would fail to compile rather than pass the wrong object.
    return provideOnBoardingPresenter(module, preferencesManagerProvider.get(), repositoryProvider.get(), chooseLanguageServiceProvider.get(), factoryProvider.get(), languagesDependentDbHelperProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get(), remoteConfigProvider.get(), paymentControllerProvider.get(), qdslHelperProvider.get(), usageTimeControllerProvider.get());
  }

  /**
   * Static wiring entry, equivalent to calling the constructor with the same module and eleven
   * providers.
   */
  public static OnBoardingModule_ProvideOnBoardingPresenterFactory create(OnBoardingModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnBoardingDataRepository> repositoryProvider,
      Provider<ChooseLanguageService> chooseLanguageServiceProvider,
      Provider<DbProviderFactory> factoryProvider,
      Provider<LanguagesDependentDbHelper> languagesDependentDbHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PaymentController> paymentControllerProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<UsageTimeController> usageTimeControllerProvider) {
    return new OnBoardingModule_ProvideOnBoardingPresenterFactory(module, preferencesManagerProvider, repositoryProvider, chooseLanguageServiceProvider, factoryProvider, languagesDependentDbHelperProvider, eventsLoggerProvider, errorHandlerProvider, remoteConfigProvider, paymentControllerProvider, qdslHelperProvider, usageTimeControllerProvider);
  }

  /**
   * Lets a caller that already holds the module and all eleven dependencies build the presenter
   * without providers; the same null check still applies.
   */
  public static NewOnBoardingPresenter provideOnBoardingPresenter(OnBoardingModule instance,
      PreferencesManager preferencesManager, OnBoardingDataRepository repository,
      ChooseLanguageService chooseLanguageService, DbProviderFactory dbProviderFactory,
      LanguagesDependentDbHelper languagesDependentDbHelper, EventsLogger eventsLogger,
      ErrorHandler errorHandler, RemoteConfig remoteConfig, PaymentController paymentController,
      QdslHelper qdslHelper, UsageTimeController usageTimeController) {
    // A null from the module method raises NullPointerException with this message, because the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideOnBoardingPresenter(preferencesManager, repository, chooseLanguageService, dbProviderFactory, languagesDependentDbHelper, eventsLogger, errorHandler, remoteConfig, paymentController, qdslHelper, usageTimeController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
