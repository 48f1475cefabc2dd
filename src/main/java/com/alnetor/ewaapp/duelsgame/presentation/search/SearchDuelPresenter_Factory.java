/*
 * Builds SearchDuelPresenter instances for Dagger from providers of the duels game interactor, the
 * error handler and the events logger. get() draws one value from each provider per call and hands
 * them to the constructor in that order, so sharing of those dependencies between presenters is
 * decided by the providers' scoping. newInstance builds the same presenter from dependencies the
 * caller already holds, without going through providers.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDuelPresenter_Factory implements Factory<SearchDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public SearchDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SearchDuelPresenter get() {
    // Every call constructs a fresh presenter; nothing is cached here, so a single shared instance
    // would have to come from scoping the binding.
    return new SearchDuelPresenter(
        duelsGameInteractorProvider.get(),
        errorHandlerProvider.get(),
        eventsLoggerProvider.get());
  }

  public static SearchDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new SearchDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static SearchDuelPresenter newInstance(
      DuelsGameInteractor duelsGameInteractor, ErrorHandler errorHandler,
      EventsLogger eventsLogger) {
    return new SearchDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
