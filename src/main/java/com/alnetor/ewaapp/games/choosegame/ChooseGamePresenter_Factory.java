/*
 * Builds ChooseGamePresenter objects from six providers. Each get() call resolves every provider
 * once and passes the results to newInstance, which calls the constructor directly. Every get()
 * therefore yields a new presenter object, built from whatever the providers return at that
 * moment. create only wraps the providers without resolving them, so nothing is built until get()
 * runs.
 */
package com.alnetor.ewaapp.games.choosegame;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.SaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseGamePresenter_Factory implements Factory<ChooseGamePresenter> {
  /**
   * Providers are kept instead of values so each dependency is looked up again on every get()
   * call.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<GamesProvider> gamesProvider;

  private final Provider<SaleManager> saleManagerProvider;

  public ChooseGamePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GamesProvider> gamesProvider, Provider<SaleManager> saleManagerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.gamesProvider = gamesProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public ChooseGamePresenter get() {
    // Arguments go by position and must follow the constructor's order: user interactor, error
    // handler, events logger, preferences, games provider, sale manager. Adding a dependency means
    // updating the fields, both constructors, create and this call together.
    return newInstance(userInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), preferencesManagerProvider.get(), gamesProvider.get(), saleManagerProvider.get());
  }

  public static ChooseGamePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GamesProvider> gamesProvider, Provider<SaleManager> saleManagerProvider) {
    return new ChooseGamePresenter_Factory(userInteractorProvider, errorHandlerProvider, eventsLoggerProvider, preferencesManagerProvider, gamesProvider, saleManagerProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build a presenter without any providers.
   */
  public static ChooseGamePresenter newInstance(UserInteractor userInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger,
      PreferencesManager preferencesManager, GamesProvider gamesProvider,
      SaleManager saleManager) {
    return new ChooseGamePresenter(userInteractor, errorHandler, eventsLogger, preferencesManager, gamesProvider, saleManager);
  }
}
