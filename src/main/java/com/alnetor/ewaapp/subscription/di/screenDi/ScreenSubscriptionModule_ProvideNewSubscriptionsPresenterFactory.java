/*
 * Builds the SubscriptionsPresenter through
 * ScreenSubscriptionModule.provideNewSubscriptionsPresenter from eight dependencies. These include
 * the PaymentController, the user interactor, the error handler, the analytics logger, remote
 * config, localisation resources, the package analyser and the payload collector. The constructor
 * and create only store the providers. get queries each provider once, in argument order, and
 * hands the values to the static method. That method null-checks the module's result, so a null
 * presenter is never handed out.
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

public final class ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory implements Factory<SubscriptionsPresenter> {
  private final ScreenSubscriptionModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  /**
   * This provider supplies the ErrorHandler and feeds the module's errorHandler argument.
   */
  private final Provider<ErrorHandler> eventHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<PackageAnalyser> packageAnalyserProvider;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  /**
   * All eight provider types here are distinct, so passing them in the wrong order fails to
   * compile instead of miswiring silently.
   */
  public ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory(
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

  @Override
  public SubscriptionsPresenter get() {
    // Each call resolves every dependency again, left to right, so userInteractorProvider is
    // queried first and payloadCollectorProvider last. Whether the same presenter comes back
    // depends on the module and on binding scopes.
    return provideNewSubscriptionsPresenter(module, userInteractorProvider.get(), paymentControllerProvider.get(), eventHandlerProvider.get(), eventsLoggerProvider.get(), remoteConfigUseCaseProvider.get(), l10nResourcesProvider.get(), packageAnalyserProvider.get(), payloadCollectorProvider.get());
  }

  /**
   * Same as the constructor, taking the same arguments in the same order.
   */
  public static ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory create(
      ScreenSubscriptionModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> eventHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<PackageAnalyser> packageAnalyserProvider,
      Provider<PayloadCollector> payloadCollectorProvider) {
    return new ScreenSubscriptionModule_ProvideNewSubscriptionsPresenterFactory(module, userInteractorProvider, paymentControllerProvider, eventHandlerProvider, eventsLoggerProvider, remoteConfigUseCaseProvider, l10nResourcesProvider, packageAnalyserProvider, payloadCollectorProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies. The errorHandler parameter here is
   * the value that get takes from eventHandlerProvider.
   */
  public static SubscriptionsPresenter provideNewSubscriptionsPresenter(
      ScreenSubscriptionModule instance, UserInteractor userInteractor,
      PaymentController paymentController, ErrorHandler errorHandler, EventsLogger eventsLogger,
      RemoteConfigUseCase remoteConfigUseCase, L10nResourcesProvider l10nResourcesProvider,
      PackageAnalyser packageAnalyser, PayloadCollector payloadCollector) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewSubscriptionsPresenter(userInteractor, paymentController, errorHandler, eventsLogger, remoteConfigUseCase, l10nResourcesProvider, packageAnalyser, payloadCollector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
