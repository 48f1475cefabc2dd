package com.alnetor.ewaapp.notifications.local;

import android.app.AlarmManager;

import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds a LocalAlarmManager from three providers. Each get() constructs a new manager, so any
 * sharing comes from the binding's scope.
 */
public final class LocalAlarmManager_Factory implements
    Factory<LocalAlarmManager> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<LocalNotificationInteractor> interactorProvider;

  /**
   * The binding key includes these wildcards. A Function2<Long, Long, Unit> bound without them is
   * a different key and would not satisfy this dependency.
   */
  private final Provider<Function2<? super Long, ? super Long, Unit>> debugCallbackProvider;

  public LocalAlarmManager_Factory(Provider<AlarmManager> alarmManagerProvider,
      Provider<LocalNotificationInteractor> interactorProvider,
      Provider<Function2<? super Long, ? super Long, Unit>> debugCallbackProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.interactorProvider = interactorProvider;
    this.debugCallbackProvider = debugCallbackProvider;
  }

  @Override
  public LocalAlarmManager get() {
    // Arguments are passed by position and must follow the constructor: alarm manager, interactor,
    // debug callback.
    return new LocalAlarmManager(alarmManagerProvider.get(), interactorProvider.get(), debugCallbackProvider.get());
  }

  public static LocalAlarmManager_Factory create(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<LocalNotificationInteractor> interactorProvider,
      Provider<Function2<? super Long, ? super Long, Unit>> debugCallbackProvider) {
    return new LocalAlarmManager_Factory(alarmManagerProvider, interactorProvider, debugCallbackProvider);
  }

  /**
   * Builds the manager directly, for callers that already hold all three dependencies.
   */
  public static LocalAlarmManager newInstance(AlarmManager alarmManager,
      LocalNotificationInteractor interactor,
      Function2<? super Long, ? super Long, Unit> debugCallback) {
    return new LocalAlarmManager(alarmManager, interactor, debugCallback);
  }
}
