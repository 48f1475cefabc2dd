/*
 * Produces ChallengeDuelPresenter objects from a DuelsGameInteractor, an ErrorHandler and an
 * EventsLogger supplied by providers. create and the constructor only store the providers. get
 * resolves the three providers and passes the values to newInstance, which calls the presenter
 * constructor directly.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDuelPresenter_Factory implements Factory<ChallengeDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ChallengeDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ChallengeDuelPresenter get() {
    // Every call resolves the three providers anew, in the order interactor, error handler,
    // logger, and builds a separate presenter.
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static ChallengeDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new ChallengeDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static ChallengeDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    // The parameter order here must follow the ChallengeDuelPresenter constructor: interactor,
    // then error handler, then logger.
    return new ChallengeDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
