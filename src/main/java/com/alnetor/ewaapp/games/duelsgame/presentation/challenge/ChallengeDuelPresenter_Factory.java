/*
 * Builds ChallengeDuelPresenter objects for Dagger. The three providers kept at construction are
 * each resolved inside get(), and the results go to newInstance, which calls the presenter's
 * constructor. Nothing is cached here, so every get() call asks each provider again and returns a
 * new presenter; any reuse depends on how the providers and this factory are wrapped elsewhere.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDuelPresenter_Factory implements Factory<ChallengeDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ChallengeDuelPresenter_Factory(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ChallengeDuelPresenter get() {
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static ChallengeDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new ChallengeDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Builds a presenter straight from dependencies that are already at hand, skipping the
   * providers; the argument order here must match the presenter constructor's.
   */
  public static ChallengeDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new ChallengeDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
