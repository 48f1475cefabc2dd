/*
 * Builds SearchDuelPresenter objects for Dagger: the three providers stored by the constructor or
 * create are each resolved inside get(), and newInstance passes the results to the presenter
 * constructor. The factory keeps no instance, so every get() returns a new presenter.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDuelPresenter_Factory implements Factory<SearchDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public SearchDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SearchDuelPresenter get() {
    // Providers resolve in constructor-parameter order on each call; an exception from any of them
    // stops construction and propagates to the caller of get().
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static SearchDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new SearchDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, skipping the providers.
   */
  public static SearchDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new SearchDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
