/*
 * Fills the LocalAlarmManager field of an AppUpdateReceiver as a Dagger MembersInjector.
 * injectMembers takes one instance from the provider and passes it to the static
 * injectAlarmManager, which assigns the field directly, so that field must be reachable from this
 * package.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateReceiver_MembersInjector implements MembersInjector<AppUpdateReceiver> {
  private final Provider<LocalAlarmManager> alarmManagerProvider;

  public AppUpdateReceiver_MembersInjector(Provider<LocalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<AppUpdateReceiver> create(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    return new AppUpdateReceiver_MembersInjector(alarmManagerProvider);
  }

  @Override
  public void injectMembers(AppUpdateReceiver instance) {
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectAlarmManager(AppUpdateReceiver instance,
      LocalAlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
