package com.alnetor.ewaapp.subscription.di.screenDi;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SubscriptionsPresenter. Nothing is cached here, so each get() returns
 * whatever the module method returns for that call.
 */
public final class ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory implements Factory<SubscriptionsPresenter> {
  private final ScreenSubscriptionModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<ErrorHandler> eventHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory(
      ScreenSubscriptionModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> eventHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // Every call asks all four providers for a value, in argument order. Whether those values are
    // shared is decided by the providers.
    return provideInnerNewSubscriptionsPresenter(module, userInteractorProvider.get(), paymentControllerProvider.get(), eventHandlerProvider.get(), eventsLoggerProvider.get());
  }

  /**
   * Takes the same providers as the constructor, in the same order. Only their types are checked,
   * so two providers of one type could be swapped unnoticed.
   */
  public static ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory create(
      ScreenSubscriptionModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ErrorHandler> eventHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new ScreenSubscriptionModule_ProvideInnerNewSubscriptionsPresenterFactory(module, userInteractorProvider, paymentControllerProvider, eventHandlerProvider, eventsLoggerProvider);
  }

  /**
   * The static form lets callers build the presenter from ready values, without a factory instance
   * or providers.
   */
  public static SubscriptionsPresenter provideInnerNewSubscriptionsPresenter(
      ScreenSubscriptionModule instance, UserInteractor userInteractor,
      PaymentController subscriptionInteractor, ErrorHandler eventHandler,
      EventsLogger eventsLogger) {
    // The module method must not return null. A null result throws here with this message instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideInnerNewSubscriptionsPresenter(userInteractor, subscriptionInteractor, eventHandler, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
