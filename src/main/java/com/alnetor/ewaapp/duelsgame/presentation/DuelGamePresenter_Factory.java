/*
 * Creates DuelGamePresenter objects by calling its constructor with a DuelsGameInteractor and a
 * UserInteractor drawn from providers; unlike the module-backed factories, no module call or null
 * check is involved.
 */
package com.alnetor.ewaapp.duelsgame.presentation;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuelGamePresenter_Factory implements Factory<DuelGamePresenter> {
  private final Provider<DuelsGameInteractor> gameInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public DuelGamePresenter_Factory(Provider<DuelsGameInteractor> gameInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.gameInteractorProvider = gameInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public DuelGamePresenter get() {
    // Both providers are resolved on every call, so each get builds a new presenter from whatever
    // the providers return at that moment.
    return newInstance(gameInteractorProvider.get(), userInteractorProvider.get());
  }

  public static DuelGamePresenter_Factory create(
      Provider<DuelsGameInteractor> gameInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new DuelGamePresenter_Factory(gameInteractorProvider, userInteractorProvider);
  }

  public static DuelGamePresenter newInstance(DuelsGameInteractor gameInteractor,
      UserInteractor userInteractor) {
    // The argument order must match the presenter constructor: game interactor first, then user
    // interactor.
    return new DuelGamePresenter(gameInteractor, userInteractor);
  }
}
