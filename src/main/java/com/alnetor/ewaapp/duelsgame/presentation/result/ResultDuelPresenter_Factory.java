/*
 * Builds ResultDuelPresenter instances for Dagger from three providers: the duels game interactor,
 * the error handler and the events logger. get() asks each provider for a value on every call and
 * passes the values to the presenter constructor in that order. Whether presenters share these
 * dependencies therefore depends on how the providers are scoped. newInstance skips the providers
 * for callers that already hold the dependencies.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultDuelPresenter_Factory implements Factory<ResultDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ResultDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ResultDuelPresenter get() {
    // A new presenter is constructed on each call; the factory keeps no cached instance, so
    // callers wanting one shared presenter must scope this binding.
    return new ResultDuelPresenter(
        duelsGameInteractorProvider.get(),
        errorHandlerProvider.get(),
        eventsLoggerProvider.get());
  }

  public static ResultDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new ResultDuelPresenter_Factory(
        duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static ResultDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new ResultDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
