/*
 * Fills the alarmManager field of a DeviceUpdateReceiver that was created outside Dagger.
 * injectMembers takes a value from the stored provider and passes it to the static
 * injectAlarmManager, which assigns the field directly.
 */
package com.alnetor.ewaapp.notifications.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUpdateReceiver_MembersInjector
    implements MembersInjector<DeviceUpdateReceiver> {
  private final Provider<LocalAlarmManager> alarmManagerProvider;

  public DeviceUpdateReceiver_MembersInjector(Provider<LocalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<DeviceUpdateReceiver> create(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    return new DeviceUpdateReceiver_MembersInjector(alarmManagerProvider);
  }

  @Override
  public void injectMembers(DeviceUpdateReceiver instance) {
    // The provider is called on every injection, so each receiver gets whatever the provider
    // returns at that moment.
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectAlarmManager(DeviceUpdateReceiver instance,
      LocalAlarmManager alarmManager) {
    // Direct field assignment, so the receiver's alarmManager field must stay visible within this
    // package.
    instance.alarmManager = alarmManager;
  }
}
