/*
 * Builds SelectAvatarPresenter for Dagger from two providers. Because it holds providers rather
 * than instances, each get() reads both again and returns a new presenter. create() wraps the
 * given providers in a new factory, and newInstance() makes a presenter from dependencies that are
 * already built.
 */
package com.alnetor.ewaapp.settings.presentation.avatar;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectAvatarPresenter_Factory implements Factory<SelectAvatarPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SelectAvatarPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectAvatarPresenter get() {
    // Each provider is queried on every call, so the presenter receives whatever instance each
    // provider yields at that moment.
    return newInstance(userInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static SelectAvatarPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SelectAvatarPresenter_Factory(userInteractorProvider, errorHandlerProvider);
  }

  public static SelectAvatarPresenter newInstance(UserInteractor userInteractor,
      ErrorHandler errorHandler) {
    return new SelectAvatarPresenter(userInteractor, errorHandler);
  }
}
