/*
 * Builds a DuelsGameInteractor on demand by taking a network controller, user interactor, remote
 * config, repository and events logger from their providers and handing them to
 * DuelsGameModule.provideDuelsGameManager. Callers either construct it with create and call get,
 * or call the static provideDuelsGameManager directly when they already hold the five
 * dependencies. The module and the providers are final fields set once in the constructor. Each
 * get call resolves all five providers afresh and delegates to the same module.
 */
package com.alnetor.ewaapp.duelsgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.duelsgame.domain.DuelsNetworkController;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideDuelsGameManagerFactory implements Factory<DuelsGameInteractor> {
  /**
   * The module whose provideDuelsGameManager method does the actual construction; every get call
   * goes through this same instance.
   */
  private final DuelsGameModule module;

  private final Provider<DuelsNetworkController> duelsNetworkControllerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DuelsGameRepository> duelsGameRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DuelsGameModule_ProvideDuelsGameManagerFactory(DuelsGameModule module,
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.duelsNetworkControllerProvider = duelsNetworkControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.duelsGameRepositoryProvider = duelsGameRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public DuelsGameInteractor get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order network
    // controller, user interactor, remote config, repository, logger; a provider that throws stops
    // the later ones from running.
    return provideDuelsGameManager(module, duelsNetworkControllerProvider.get(), userInteractorProvider.get(), remoteConfigProvider.get(), duelsGameRepositoryProvider.get(), eventsLoggerProvider.get());
  }

  public static DuelsGameModule_ProvideDuelsGameManagerFactory create(DuelsGameModule module,
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DuelsGameModule_ProvideDuelsGameManagerFactory(module, duelsNetworkControllerProvider, userInteractorProvider, remoteConfigProvider, duelsGameRepositoryProvider, eventsLoggerProvider);
  }

  public static DuelsGameInteractor provideDuelsGameManager(DuelsGameModule instance,
      DuelsNetworkController duelsNetworkController, UserInteractor userInteractor,
      RemoteConfig remoteConfig, DuelsGameRepository duelsGameRepository,
      EventsLogger eventsLogger) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on to the place that asked for the interactor.
    return Preconditions.checkNotNull(instance.provideDuelsGameManager(duelsNetworkController, userInteractor, remoteConfig, duelsGameRepository, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
