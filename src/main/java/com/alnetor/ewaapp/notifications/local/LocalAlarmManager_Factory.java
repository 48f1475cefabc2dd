/*
 * Builds LocalAlarmManager objects from three providers: a Context, the system AlarmManager and a
 * LocalNotificationInteractor. The providers stay unresolved until get(), which asks each one for
 * a value on every call and builds a new manager from the results. create() only wraps providers
 * into a factory, and newInstance() builds from values that are already in hand.
 */
package com.alnetor.ewaapp.notifications.local;

import android.app.AlarmManager;
import android.content.Context;

import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAlarmManager_Factory implements
    Factory<LocalAlarmManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<LocalNotificationInteractor> interactorProvider;

  public LocalAlarmManager_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<LocalNotificationInteractor> interactorProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LocalAlarmManager get() {
    // Arguments are passed by position and must follow the constructor: context, alarm manager,
    // interactor.
    return new LocalAlarmManager(contextProvider.get(), alarmManagerProvider.get(), interactorProvider.get());
  }

  /**
   * Static entry point used when wiring a component; it only stores the providers and resolves
   * nothing until get() runs.
   */
  public static LocalAlarmManager_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<LocalNotificationInteractor> interactorProvider) {
    return new LocalAlarmManager_Factory(contextProvider, alarmManagerProvider, interactorProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies and need no
   * factory instance.
   */
  public static LocalAlarmManager newInstance(Context context, AlarmManager alarmManager,
      LocalNotificationInteractor interactor) {
    return new LocalAlarmManager(context, alarmManager, interactor);
  }
}
