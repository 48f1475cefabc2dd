/*
 * Builds StartDuelPresenter instances for Dagger. Unlike the result and search presenters, it
 * takes the user interactor instead of the duels game interactor, along with the error handler and
 * events logger. get() draws one value from each of the three providers per call and hands them to
 * the constructor. newInstance accepts ready-made dependencies instead.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartDuelPresenter_Factory implements Factory<StartDuelPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public StartDuelPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public StartDuelPresenter get() {
    // Arguments follow constructor order (user interactor, error handler, events logger), and a
    // new presenter is made on every call.
    return new StartDuelPresenter(
        userInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static StartDuelPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new StartDuelPresenter_Factory(
        userInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static StartDuelPresenter newInstance(UserInteractor userInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new StartDuelPresenter(userInteractor, errorHandler, eventsLogger);
  }
}
