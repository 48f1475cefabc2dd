/*
 * Creates DuelGamePresenter instances by calling its constructor with a game interactor, user
 * interactor, preferences manager and events logger taken from providers. No presenter is cached
 * here: every get() resolves the four providers and constructs a new presenter.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuelGamePresenter_Factory implements Factory<DuelGamePresenter> {
  private final Provider<DuelsGameInteractor> gameInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DuelGamePresenter_Factory(Provider<DuelsGameInteractor> gameInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.gameInteractorProvider = gameInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public DuelGamePresenter get() {
    // Dependencies are resolved in constructor order. The presenter receives plain instances, not
    // providers.
    return newInstance(gameInteractorProvider.get(), userInteractorProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get());
  }

  /**
   * This does the same as the constructor and serves as a static entry point for code that wires
   * factories together.
   */
  public static DuelGamePresenter_Factory create(
      Provider<DuelsGameInteractor> gameInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DuelGamePresenter_Factory(gameInteractorProvider, userInteractorProvider, preferencesManagerProvider, eventsLoggerProvider);
  }

  /**
   * The constructor is called with no null checks, so a null argument reaches DuelGamePresenter
   * unchanged. A caller that already has the dependencies can use this without a factory.
   */
  public static DuelGamePresenter newInstance(DuelsGameInteractor gameInteractor,
      UserInteractor userInteractor, PreferencesManager preferencesManager,
      EventsLogger eventsLogger) {
    return new DuelGamePresenter(gameInteractor, userInteractor, preferencesManager, eventsLogger);
  }
}
