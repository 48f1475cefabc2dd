/*
 * Dagger factory for MementoResultPresenter. It holds one provider per constructor dependency, and
 * each get() pulls a value from every provider and passes them to newInstance, which calls the
 * constructor. create is the static way to wrap the three providers in a new factory.
 */
package com.alnetor.ewaapp.games.memento.presentation.result;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MementoResultPresenter_Factory implements Factory<MementoResultPresenter> {
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public MementoResultPresenter_Factory(Provider<MementoInteractor> mementoInteractorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public MementoResultPresenter get() {
    // Nothing is cached here, so each call yields a new presenter; whether its dependencies are
    // shared depends on how the providers are scoped.
    return newInstance(mementoInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static MementoResultPresenter_Factory create(Provider<MementoInteractor> mementoInteractorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new MementoResultPresenter_Factory(mementoInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Static and public, so it can also build a presenter from dependencies already in hand.
   */
  public static MementoResultPresenter newInstance(MementoInteractor mementoInteractor, ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new MementoResultPresenter(mementoInteractor, errorHandler, eventsLogger);
  }
}
