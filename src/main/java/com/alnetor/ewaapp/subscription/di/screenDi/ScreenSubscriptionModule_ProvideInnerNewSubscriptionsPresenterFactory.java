/*
 * Produces a SubscriptionsPresenter on demand for Dagger by resolving eight dependencies from
 * providers and passing them, with a ScreenSubscriptionModule, to the module's
 * provideNewSubscriptionsPresenter method. The module and providers are stored once at
 * construction and never replaced, so one factory serves any number of get calls. get resolves the
 * values and hands them to the static provideInnerNewSubscriptionsPresenter, which makes the
 * module call and refuses a null result. create is a static shortcut for the constructor.
 */
package com.alnetor.ewaapp.subscription.di.screenDi;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory implements Factory<SubscriptionsPresenter> {
  /**
   * Not a provider: this same module object builds every presenter the factory returns.
   */
  private final ScreenSubscriptionModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  /**
   * Supplies the ErrorHandler that is passed as the eventHandler argument.
   */
  private final Provider<ErrorHandler> eventHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  /**
   * Only stores references, so building the factory builds no dependency; no provider is asked for
   * a value until get runs.
   */
  public ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory(
      ScreenSubscriptionModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> eventHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.packageAnalyserProvider = packageAnalyserProvider;
    this.payloadCollectorProvider = payloadCollectorProvider;
  }

  /**
   * Routes through the static method below, so its null check covers every presenter this factory
   * returns.
   */
  @Override
  public SubscriptionsPresenter get() {
    // Every call asks all eight providers for a value, in argument order. Whether those values are
    // shared is decided by the providers.
    return provideInnerNewSubscriptionsPresenter(module, userInteractorProvider.get(), paymentControllerProvider.get(), eventHandlerProvider.get(), eventsLoggerProvider.get(), remoteConfigUseCaseProvider.get(), l10nResourcesProvider.get(), packageAnalyserProvider.get(), payloadCollectorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the module and the eight providers in the same
   * order.
   */
  public static ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory create(
      ScreenSubscriptionModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> eventHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    return new ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory(module, userInteractorProvider, paymentControllerProvider, eventHandlerProvider, eventsLoggerProvider, remoteConfigUseCaseProvider, l10nResourcesProvider, packageAnalyserProvider, payloadCollectorProvider);
  }

  /**
   * Static, so a caller that already holds the eight values can build a presenter without a
   * factory. The PaymentController arrives under the name subscriptionInteractor and goes to the
   * module unchanged.
   */
  public static SubscriptionsPresenter provideInnerNewSubscriptionsPresenter(
      ScreenSubscriptionModule instance, UserInteractor userInteractor,
      PaymentController subscriptionInteractor, ErrorHandler eventHandler,
      EventsLogger eventsLogger, RemoteConfigUseCase remoteConfigUseCase,
      L10nResourcesProvider l10nResourcesProvider, PackageAnalyser packageAnalyser,
      PayloadCollector payloadCollector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. A null presenter therefore stops here instead of reaching an injected field.
    return Preconditions.checkNotNull(instance.provideNewSubscriptionsPresenter(userInteractor, subscriptionInteractor, eventHandler, eventsLogger, remoteConfigUseCase, l10nResourcesProvider, packageAnalyser, payloadCollector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
