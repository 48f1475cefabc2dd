/*
 * Fills the LocalAlarmManager field of a TimeChangedReceiver as a Dagger MembersInjector. Each
 * injectMembers call takes a fresh get() from the provider and routes it through the static
 * injectAlarmManager, which writes the field directly, so that field must be visible inside this
 * package.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeChangedReceiver_MembersInjector implements MembersInjector<TimeChangedReceiver> {
  private final Provider<LocalAlarmManager> alarmManagerProvider;

  public TimeChangedReceiver_MembersInjector(Provider<LocalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<TimeChangedReceiver> create(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    return new TimeChangedReceiver_MembersInjector(alarmManagerProvider);
  }

  @Override
  public void injectMembers(TimeChangedReceiver instance) {
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectAlarmManager(TimeChangedReceiver instance,
      LocalAlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
