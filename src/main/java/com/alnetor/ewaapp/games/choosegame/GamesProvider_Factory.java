/*
 * Builds GamesProvider objects from a user interactor provider and a remote config provider. get()
 * resolves both and passes them through newInstance to the GamesProvider constructor, so each call
 * returns a new instance.
 */
package com.alnetor.ewaapp.games.choosegame;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesProvider_Factory implements Factory<GamesProvider> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Supplies the constructor's remoteConfig argument, passed through under a different name.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigProvider;

  public GamesProvider_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GamesProvider get() {
    return newInstance(userInteractorProvider.get(), remoteConfigProvider.get());
  }

  public static GamesProvider_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigProvider) {
    return new GamesProvider_Factory(userInteractorProvider, remoteConfigProvider);
  }

  public static GamesProvider newInstance(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfig) {
    return new GamesProvider(userInteractor, remoteConfig);
  }
}
