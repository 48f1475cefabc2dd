/*
 * Builds the DuelsGameInteractor for the duels game by taking five dependencies from their
 * providers and passing them to the module's provideDuelsGameManager method. The network
 * controller, user interactor, remote config use case, repository and events logger stay behind
 * providers until get() runs, so constructing the factory creates none of them. Each get()
 * resolves all five again and invokes the module again. The static provideDuelsGameManager lets a
 * caller that already holds the instances skip the providers.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideDuelsGameManagerFactory implements Factory<DuelsGameInteractor> {
  private final DuelsGameModule module;

  private final Provider<DuelsNetworkController> duelsNetworkControllerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<DuelsGameRepository> duelsGameRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * The providers are stored without being called. A null module is not rejected here; it fails
   * with NullPointerException on the first get().
   */
  public DuelsGameModule_ProvideDuelsGameManagerFactory(DuelsGameModule module,
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.duelsNetworkControllerProvider = duelsNetworkControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.duelsGameRepositoryProvider = duelsGameRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public DuelsGameInteractor get() {
    // Providers are called left to right in the module method's parameter order, so if one throws,
    // the later ones are never resolved.
    return provideDuelsGameManager(module, duelsNetworkControllerProvider.get(), userInteractorProvider.get(), remoteConfigUseCaseProvider.get(), duelsGameRepositoryProvider.get(), eventsLoggerProvider.get());
  }

  public static DuelsGameModule_ProvideDuelsGameManagerFactory create(DuelsGameModule module,
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DuelsGameModule_ProvideDuelsGameManagerFactory(module, duelsNetworkControllerProvider, userInteractorProvider, remoteConfigUseCaseProvider, duelsGameRepositoryProvider, eventsLoggerProvider);
  }

  public static DuelsGameInteractor provideDuelsGameManager(DuelsGameModule instance,
      DuelsNetworkController duelsNetworkController, UserInteractor userInteractor,
      RemoteConfigUseCase useCase, DuelsGameRepository duelsGameRepository,
      EventsLogger eventsLogger) {
    // The RemoteConfigUseCase arrives as useCase. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDuelsGameManager(duelsNetworkController, userInteractor, useCase, duelsGameRepository, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
