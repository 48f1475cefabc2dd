/*
 * Creates MementoGamePresenter for the injection graph. It holds one Provider per constructor
 * parameter, and each get asks all five for a value and passes them in constructor order to
 * newInstance. Each get therefore yields a new presenter; whether the dependencies are shared
 * depends on how their Providers are bound.
 */
package com.alnetor.ewaapp.games.memento.presentation.game;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.MementoInteractor;
import com.alnetor.ewaapp.games.memento.presentation.game.mapper.MementoGameMapper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MementoGamePresenter_Factory implements Factory<MementoGamePresenter> {
  private final Provider<MementoGameMapper> mementoGameMapperProvider;

  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProviderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * The constructor only stores the Providers, and nothing is requested from them until get.
   */
  public MementoGamePresenter_Factory(Provider<MementoGameMapper> mementoGameMapperProvider, Provider<MementoInteractor> mementoInteractorProvider, Provider<L10nResourcesProvider> l10nResourcesProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.mementoGameMapperProvider = mementoGameMapperProvider;
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.l10nResourcesProviderProvider = l10nResourcesProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public MementoGamePresenter get() {
    // The Providers are asked in parameter order, mapper first and events logger last. An
    // exception from any of them leaves get without a presenter.
    return newInstance(mementoGameMapperProvider.get(), mementoInteractorProvider.get(), l10nResourcesProviderProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  /**
   * Static form of the constructor; it returns a factory over the same five Providers.
   */
  public static MementoGamePresenter_Factory create(Provider<MementoGameMapper> mementoGameMapperProvider, Provider<MementoInteractor> mementoInteractorProvider, Provider<L10nResourcesProvider> l10nResourcesProviderProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new MementoGamePresenter_Factory(mementoGameMapperProvider, mementoInteractorProvider, l10nResourcesProviderProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Builds a presenter from ready values with no Provider involved, and get relies on it.
   */
  public static MementoGamePresenter newInstance(MementoGameMapper mementoGameMapper, MementoInteractor mementoInteractor, L10nResourcesProvider l10nResourcesProvider, ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new MementoGamePresenter(mementoGameMapper, mementoInteractor, l10nResourcesProvider, errorHandler, eventsLogger);
  }
}
