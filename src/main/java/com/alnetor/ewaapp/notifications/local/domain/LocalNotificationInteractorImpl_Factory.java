/*
 * Creates LocalNotificationInteractorImpl from a notification repository and a SessionController.
 * The repository provider is typed to the LocalNotificationRepository interface, so whichever
 * implementation the component binds is passed in. get() resolves both providers on each call and
 * builds a new interactor.
 */
package com.alnetor.ewaapp.notifications.local.domain;

import com.alnetor.ewa_core.auth.SessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationInteractorImpl_Factory implements
    Factory<LocalNotificationInteractorImpl> {
  private final Provider<LocalNotificationRepository> repositoryProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public LocalNotificationInteractorImpl_Factory(
      Provider<LocalNotificationRepository> repositoryProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public LocalNotificationInteractorImpl get() {
    return new LocalNotificationInteractorImpl(repositoryProvider.get(), sessionControllerProvider.get());
  }

  /**
   * Static wiring entry; it is equivalent to the constructor and resolves nothing.
   */
  public static LocalNotificationInteractorImpl_Factory create(
      Provider<LocalNotificationRepository> repositoryProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new LocalNotificationInteractorImpl_Factory(repositoryProvider, sessionControllerProvider);
  }

  /**
   * Builds the interactor directly from ready values, without providers.
   */
  public static LocalNotificationInteractorImpl newInstance(LocalNotificationRepository repository,
      SessionController sessionController) {
    return new LocalNotificationInteractorImpl(repository, sessionController);
  }
}
