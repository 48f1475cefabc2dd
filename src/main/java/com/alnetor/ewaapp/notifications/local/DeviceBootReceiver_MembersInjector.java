/*
 * Fills the LocalAlarmManager field of a DeviceBootReceiver as a Dagger MembersInjector.
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectAlarmManager, which writes the receiver's field directly, so that field must be
 * package-visible.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBootReceiver_MembersInjector implements MembersInjector<DeviceBootReceiver> {
  private final Provider<LocalAlarmManager> alarmManagerProvider;

  public DeviceBootReceiver_MembersInjector(Provider<LocalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<DeviceBootReceiver> create(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    return new DeviceBootReceiver_MembersInjector(alarmManagerProvider);
  }

  @Override
  public void injectMembers(DeviceBootReceiver instance) {
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectAlarmManager(DeviceBootReceiver instance,
      LocalAlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
