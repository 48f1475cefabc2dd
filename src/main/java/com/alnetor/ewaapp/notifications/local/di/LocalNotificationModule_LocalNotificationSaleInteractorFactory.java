/*
 * Supplies a LocalNotificationSaleInteractor by passing four dependencies to
 * LocalNotificationModule.INSTANCE: an AppInfoProvider, the remote config use case, the user
 * interactor and the notification DAO. The injector builds the factory through create() or the
 * constructor, then calls get(). That call resolves the four providers and forwards to the static
 * method, which enforces a non-null result.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_LocalNotificationSaleInteractorFactory implements Factory<LocalNotificationSaleInteractor> {
  /**
   * Despite its name, this field is a Provider of AppInfoProvider. Calling appInfoProvider.get()
   * yields the AppInfoProvider object itself, not app info.
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_LocalNotificationSaleInteractorFactory(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.appInfoProvider = appInfoProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationSaleInteractor get() {
    // All four providers are queried on every call, starting with the app info provider. Every
    // parameter type differs, so passing the arguments in the wrong order would fail to compile
    // rather than silently mix them up.
    return localNotificationSaleInteractor(appInfoProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  public static LocalNotificationModule_LocalNotificationSaleInteractorFactory create(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    // Static equivalent of the constructor, with the app info provider first as there.
    return new LocalNotificationModule_LocalNotificationSaleInteractorFactory(appInfoProvider, remoteConfigUseCaseProvider, userInteractorProvider, notificationDaoProvider);
  }

  public static LocalNotificationSaleInteractor localNotificationSaleInteractor(
      AppInfoProvider appInfoProvider, RemoteConfigUseCase remoteConfigUseCase,
      UserInteractor userInteractor, NotificationDao notificationDao) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.localNotificationSaleInteractor(appInfoProvider, remoteConfigUseCase, userInteractor, notificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
