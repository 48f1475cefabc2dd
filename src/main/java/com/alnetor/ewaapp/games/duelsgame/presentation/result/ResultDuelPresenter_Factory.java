/*
 * Builds ResultDuelPresenter objects for Dagger from seven dependencies. The constructor or create
 * keeps one provider per dependency; get() resolves all seven, in the order of the presenter's
 * constructor parameters, and passes them to newInstance, which calls that constructor. No
 * instance is kept here, so each get() returns a fresh presenter built from whatever the providers
 * hand out at that moment.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultDuelPresenter_Factory implements Factory<ResultDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<SaleManager> saleManagerProvider;

  /**
   * Parameter order here, in create and in newInstance is the same and follows the presenter's
   * constructor; because all seven types differ, swapping two arguments in a call would fail to
   * compile rather than wire the wrong dependency.
   */
  public ResultDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SaleManager> saleManagerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public ResultDuelPresenter get() {
    // Each provider's get runs once per call, left to right, so a provider that creates objects
    // yields new ones for every presenter while a scoped provider yields the same shared object;
    // if any provider throws, no presenter is built and the exception reaches the caller.
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), rateAppControllerProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), saleManagerProvider.get());
  }

  public static ResultDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SaleManager> saleManagerProvider) {
    return new ResultDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider, rateAppControllerProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, saleManagerProvider);
  }

  public static ResultDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger, RateAppController rateAppController,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      SaleManager saleManager) {
    return new ResultDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger, rateAppController, preferencesManager, remoteConfigUseCase, saleManager);
  }
}
