/*
 * Builds a PaymentController for Dagger from eight dependencies and the PaymentControllerModule
 * instance. The constructor and create only store the module and the providers, so no dependency
 * is resolved until get is called. get pulls one value from each provider and passes them to the
 * static providePaymentController. That method calls the module's own providePaymentController and
 * rejects a null result. Callers that already hold the dependencies can call the static method
 * directly and skip the providers.
 */
package com.alnetor.ewaapp.subscription.di.paymentdi;

import android.app.Application;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentControllerModule_ProvidePaymentControllerFactory implements Factory<PaymentController> {
  /**
   * The module's providePaymentController does the actual construction; this factory only forwards
   * arguments to it.
   */
  private final PaymentControllerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  private final Provider<PayloadProvider> payloadProvider;

  /**
   * Stores references only and queries no provider here, so a dependency that fails to build
   * surfaces on the first get, not when the factory is created.
   */
  public PaymentControllerModule_ProvidePaymentControllerFactory(
      PaymentControllerModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadProvider> payloadProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.packageAnalyserProvider = packageAnalyserProvider;
    this.payloadProvider = payloadProvider;
  }

  @Override
  public PaymentController get() {
    // Java evaluates arguments left to right, so applicationProvider is queried first and
    // payloadProvider last. Every get makes a new round of provider calls, so whether two gets
    // return the same controller depends on the module method and on how the bindings are scoped.
    return providePaymentController(module, applicationProvider.get(), preferencesManagerProvider.get(), subscriptionRepositoryProvider.get(), eventsLoggerProvider.get(), dbProviderFactoryProvider.get(), remoteConfigUseCaseProvider.get(), packageAnalyserProvider.get(), payloadProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine arguments in the same order.
   */
  public static PaymentControllerModule_ProvidePaymentControllerFactory create(
      PaymentControllerModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadProvider> payloadProvider) {
    return new PaymentControllerModule_ProvidePaymentControllerFactory(module, applicationProvider, preferencesManagerProvider, subscriptionRepositoryProvider, eventsLoggerProvider, dbProviderFactoryProvider, remoteConfigUseCaseProvider, packageAnalyserProvider, payloadProvider);
  }

  /**
   * Static so that the construction path works with already-resolved dependencies and needs no
   * factory instance.
   */
  public static PaymentController providePaymentController(PaymentControllerModule instance,
      Application application, PreferencesManager preferencesManager,
      SubscriptionRepository subscriptionRepository, EventsLogger eventsLogger,
      DbProviderFactory dbProviderFactory, RemoteConfigUseCase remoteConfigUseCase,
      PackageAnalyser packageAnalyser, PayloadProvider payloadProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providePaymentController(application, preferencesManager, subscriptionRepository, eventsLogger, dbProviderFactory, remoteConfigUseCase, packageAnalyser, payloadProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
