/*
 * Supplies a LocalNotificationRegularInteractor by handing three resolved dependencies to
 * LocalNotificationModule.INSTANCE: remote config use case, user interactor and notification DAO.
 * Unlike the onboarding factory, no app state interactor is involved. get() delegates to the
 * static method, so callers holding plain instances can call that method directly and still get
 * the same null check.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationRegularInteractorFactory implements Factory<LocalNotificationRegularInteractor> {
  /**
   * Held as providers so resolution waits until get(). All three are final and assigned once.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationRegularInteractorFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationRegularInteractor get() {
    // Resolves every provider on each call. The argument order remote config, user, DAO must stay
    // aligned with the module method's parameters.
    return localNotificationRegularInteractor(remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_LocalNotificationRegularInteractorFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    // Builds the same factory the constructor would, with the providers in the same order.
    return new LocalNotificationModule_LocalNotificationRegularInteractorFactory(remoteConfigUseCaseProvider, userInteractorProvider, notificationDaoProvider);
  }

  public static LocalNotificationRegularInteractor localNotificationRegularInteractor(
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      NotificationDao notificationDao) {
    // A null from the module fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.localNotificationRegularInteractor(remoteConfigUseCase, userInteractor, notificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
