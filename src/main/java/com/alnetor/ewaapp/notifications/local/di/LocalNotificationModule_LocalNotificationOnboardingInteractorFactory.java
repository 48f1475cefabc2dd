/*
 * Builds a LocalNotificationOnboardingInteractor for dependency injection. It pulls a remote
 * config use case, a user interactor, an app state interactor and a notification DAO from four
 * providers and passes them to LocalNotificationModule.INSTANCE. The instance get() forwards to
 * the static localNotificationOnboardingInteractor method, which does the real work and rejects a
 * null result, so both paths behave the same.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationOnboardingInteractorFactory implements Factory<LocalNotificationOnboardingInteractor> {
  /**
   * Providers are kept instead of resolved objects, so nothing is fetched until get() runs. All
   * four fields are final and set once in the constructor.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppStateInteractor> appStateInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationOnboardingInteractorFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appStateInteractorProvider = appStateInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationOnboardingInteractor get() {
    // Each call asks all four providers again, in the order the module method declares its
    // parameters. Whether that yields fresh objects depends on the providers supplied. A null
    // provider only shows up here, as a NullPointerException, not at construction.
    return localNotificationOnboardingInteractor(remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), appStateInteractorProvider.get(), notificationDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static LocalNotificationModule_LocalNotificationOnboardingInteractorFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_LocalNotificationOnboardingInteractorFactory(remoteConfigUseCaseProvider, userInteractorProvider, appStateInteractorProvider, notificationDaoProvider);
  }

  public static LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      AppStateInteractor appStateInteractor, NotificationDao notificationDao) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the injector.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.localNotificationOnboardingInteractor(remoteConfigUseCase, userInteractor, appStateInteractor, notificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
