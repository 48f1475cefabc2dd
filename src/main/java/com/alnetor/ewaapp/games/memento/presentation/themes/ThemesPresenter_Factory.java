/*
 * Dagger factory for ThemesPresenter. It keeps one provider for each of the six constructor
 * dependencies. On every get() it pulls a value from each provider in constructor order and passes
 * them to newInstance, which calls the constructor. create wraps the six providers in a new
 * factory, and newInstance can also be called on its own with ready dependencies.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import com.alnetor.ewaapp.games.memento.presentation.common.ProgressCallback;
import com.alnetor.ewaapp.games.memento.presentation.themes.mapper.ThemesMapper;
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds no presenter, so each get() builds a new ThemesPresenter from whatever the providers
 * return.
 */
public final class ThemesPresenter_Factory implements Factory<ThemesPresenter> {
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ThemesMapper> themesMapperProvider;

  private final Provider<GameResourcesManager> gameResourcesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProgressCallback> progressCallbackProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ThemesPresenter_Factory(Provider<MementoInteractor> mementoInteractorProvider, Provider<ThemesMapper> themesMapperProvider, Provider<GameResourcesManager> gameResourcesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ProgressCallback> progressCallbackProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.themesMapperProvider = themesMapperProvider;
    this.gameResourcesManagerProvider = gameResourcesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.progressCallbackProvider = progressCallbackProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ThemesPresenter get() {
    // The argument order must match the constructor: interactor, mapper, resources manager, error
    // handler, progress callback, logger.
    return newInstance(mementoInteractorProvider.get(), themesMapperProvider.get(), gameResourcesManagerProvider.get(), errorHandlerProvider.get(), progressCallbackProvider.get(), eventsLoggerProvider.get());
  }

  public static ThemesPresenter_Factory create(Provider<MementoInteractor> mementoInteractorProvider, Provider<ThemesMapper> themesMapperProvider, Provider<GameResourcesManager> gameResourcesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ProgressCallback> progressCallbackProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new ThemesPresenter_Factory(mementoInteractorProvider, themesMapperProvider, gameResourcesManagerProvider, errorHandlerProvider, progressCallbackProvider, eventsLoggerProvider);
  }

  public static ThemesPresenter newInstance(MementoInteractor mementoInteractor, ThemesMapper themesMapper, GameResourcesManager gameResourcesManager, ErrorHandler errorHandler, ProgressCallback progressCallback, EventsLogger eventsLogger) {
    return new ThemesPresenter(mementoInteractor, themesMapper, gameResourcesManager, errorHandler, progressCallback, eventsLogger);
  }
}
