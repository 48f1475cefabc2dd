/*
 * Dagger Factory that supplies PaymentController. It holds the module plus one Provider for each
 * of the six builder inputs and resolves them only when get runs. The values are then passed to
 * the module method, which hands them to PaymentControllerBuilder. A null result from the module
 * is rejected by checkNotNull with the given message.
 */
package com.alnetor.ewaapp.subscription.di;

import android.app.Application;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSubscriptionsModule_ProvidePaymentControllerFactory implements Factory<PaymentController> {
  private final AppSubscriptionsModule module;

  /**
   * Each Provider field is resolved lazily, so nothing is fetched until get is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AppSubscriptionsModule_ProvidePaymentControllerFactory(
      AppSubscriptionsModule module, Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Each call resolves all six providers and asks the module for a new controller; any
   * single-instance behavior comes from scoping applied around this factory.
   */
  @Override
  public PaymentController get() {
    return providePaymentController(module, applicationProvider.get(), preferencesManagerProvider.get(), subscriptionRepositoryProvider.get(), eventsLoggerProvider.get(), dbProviderFactoryProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static constructor that only stores the providers.
   */
  public static AppSubscriptionsModule_ProvidePaymentControllerFactory create(
      AppSubscriptionsModule module, Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AppSubscriptionsModule_ProvidePaymentControllerFactory(module, applicationProvider, preferencesManagerProvider, subscriptionRepositoryProvider, eventsLoggerProvider, dbProviderFactoryProvider, remoteConfigProvider);
  }

  /**
   * Builds a controller directly from dependencies the caller already holds, applying the same
   * null check as get.
   */
  public static PaymentController providePaymentController(AppSubscriptionsModule instance,
      Application application, PreferencesManager preferencesManager,
      SubscriptionRepository subscriptionRepository, EventsLogger eventsLogger,
      DbProviderFactory dbProviderFactory, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.providePaymentController(application, preferencesManager, subscriptionRepository, eventsLogger, dbProviderFactory, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
