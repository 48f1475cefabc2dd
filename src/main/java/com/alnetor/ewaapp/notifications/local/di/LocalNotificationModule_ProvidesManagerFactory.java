/*
 * Supplies the LocalAlarmManager by resolving an Android Context and a LocalNotificationInteractor
 * and passing both to LocalNotificationModule.INSTANCE, with a null check on the result.
 */
package com.alnetor.ewaapp.notifications.local.di;

import android.content.Context;

import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvidesManagerFactory implements Factory<LocalAlarmManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalNotificationInteractor> interactorProvider;

  public LocalNotificationModule_ProvidesManagerFactory(Provider<Context> contextProvider,
      Provider<LocalNotificationInteractor> interactorProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LocalAlarmManager get() {
    // Both providers are asked on each call. The interactor provider may in turn resolve the whole
    // chain of notification interactors.
    return providesManager(contextProvider.get(), interactorProvider.get());
  }

  public static LocalNotificationModule_ProvidesManagerFactory create(
      Provider<Context> contextProvider, Provider<LocalNotificationInteractor> interactorProvider) {
    // Static equivalent of the constructor, context provider first.
    return new LocalNotificationModule_ProvidesManagerFactory(contextProvider, interactorProvider);
  }

  public static LocalAlarmManager providesManager(Context context,
      LocalNotificationInteractor interactor) {
    // A null manager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.providesManager(context, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
