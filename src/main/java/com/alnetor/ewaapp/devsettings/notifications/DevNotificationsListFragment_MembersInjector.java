/*
 * Dagger members injector for DevNotificationsListFragment. It holds a Provider of the exercise
 * interactor and writes the result of get into the fragment's lateinit field. It must run before
 * onViewCreated reads that field.
 */
package com.alnetor.ewaapp.devsettings.notifications;

import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevNotificationsListFragment_MembersInjector implements MembersInjector<DevNotificationsListFragment> {
  private final Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider;

  public DevNotificationsListFragment_MembersInjector(
      Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider) {
    this.notificationExerciseInteractorProvider = notificationExerciseInteractorProvider;
  }

  public static MembersInjector<DevNotificationsListFragment> create(
      Provider<LocalNotificationExerciseInteractor> notificationExerciseInteractorProvider) {
    return new DevNotificationsListFragment_MembersInjector(notificationExerciseInteractorProvider);
  }

  @Override
  public void injectMembers(DevNotificationsListFragment instance) {
    // get is called once per injection, so the provider decides whether fragments share one
    // interactor.
    injectNotificationExerciseInteractor(instance, notificationExerciseInteractorProvider.get());
  }

  public static void injectNotificationExerciseInteractor(DevNotificationsListFragment instance,
      LocalNotificationExerciseInteractor notificationExerciseInteractor) {
    // Direct field write, which is possible because the lateinit property has no private modifier.
    instance.notificationExerciseInteractor = notificationExerciseInteractor;
  }
}
