/*
 * Builds a SessionController from eleven dependencies, each taken from its own Provider and passed
 * to GlobalDomainModule.provideSessionController$app_ewaChinaRelease. The constructor and create()
 * store the module and the providers. get() resolves every provider and hands the values to the
 * static method, which calls the module and rejects a null result. The dependency order is the
 * same in the constructor, create(), get() and the static method. All eleven types differ, so
 * placing an argument in the wrong position fails to compile instead of swapping two dependencies.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory implements Factory<SessionController> {
  /**
   * This is the module object that builds the controller. The factory holds it because the provide
   * method is an instance method on it.
   */
  private final GlobalDomainModule module;

  /**
   * The LoginRepository type here is the same type that
   * GlobalDomainModule_ProvideLoginRepositoryFactory produces.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  /**
   * Unlike the other fields, this name has no extra suffix, but it still holds a Provider wrapping
   * a DeviceInfoProvider. get() must call .get() on it to obtain the DeviceInfoProvider.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * UserInteractor is the type that GlobalDomainModule_ProvideUserInteractorFactory produces.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  /**
   * UsageTimeController is the type that GlobalDomainModule_ProvideUsageTimeInteractorFactory
   * produces.
   */
  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<MementoRepository> mementoRepositoryProvider;

  public GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory(
      GlobalDomainModule module, Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.mementoRepositoryProvider = mementoRepositoryProvider;
  }

  @Override
  public SessionController get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order.
    // If any of them throws, the module method is never reached. Every call repeats all eleven
    // lookups and builds a controller again, because nothing here caches the result.
    return provideSessionController$app_ewaChinaRelease(module, loginRepositoryProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), dbProviderFactoryProvider.get(), deviceInfoProvider.get(), apiServiceProvider.get(), userInteractorProvider.get(), languageUseCaseProvider.get(), usageTimeControllerProvider.get(), courseProgressRepositoryProvider.get(), mementoRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor. It stores the providers
   * without resolving any of them, so nothing is built until get() is called.
   */
  public static GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory create(
      GlobalDomainModule module, Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider) {
    return new GlobalDomainModule_ProvideSessionController$app_ewaChinaReleaseFactory(module, loginRepositoryProvider, preferencesManagerProvider, eventsLoggerProvider, dbProviderFactoryProvider, deviceInfoProvider, apiServiceProvider, userInteractorProvider, languageUseCaseProvider, usageTimeControllerProvider, courseProgressRepositoryProvider, mementoRepositoryProvider);
  }

  public static SessionController provideSessionController$app_ewaChinaRelease(
      GlobalDomainModule instance, LoginRepository loginRepository,
      PreferencesManager preferencesManager, EventsLogger eventsLogger,
      DbProviderFactory dbProviderFactory, DeviceInfoProvider deviceInfoProvider,
      ApiService apiService, UserInteractor userInteractor, LanguageUseCase languageUseCase,
      UsageTimeController usageTimeController, CourseProgressRepository courseProgressRepository,
      MementoRepository mementoRepository) {
    // The static form suits callers that already hold all eleven values. Dagger's checkNotNull
    // throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSessionController$app_ewaChinaRelease(loginRepository, preferencesManager, eventsLogger, dbProviderFactory, deviceInfoProvider, apiService, userInteractor, languageUseCase, usageTimeController, courseProgressRepository, mementoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
