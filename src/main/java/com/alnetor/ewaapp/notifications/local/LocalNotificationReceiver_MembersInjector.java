/*
 * Fills the six dependencies of a LocalNotificationReceiver as a Dagger MembersInjector: the
 * exercise, onboarding, notification-sale and regular-notification interactors, the
 * LocalAlarmManager and the SaleInteractor. Each dependency has its own Provider, held from
 * construction. injectMembers asks every provider for an instance and passes it to a matching
 * static inject method, which assigns the receiver's field directly. The static methods can also
 * be called on their own to set a single field, as long as those fields stay visible within this
 * package.
 */
package com.alnetor.ewaapp.notifications.local;

import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalNotificationReceiver_MembersInjector implements MembersInjector<LocalNotificationReceiver> {
  private final Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider;

  private final Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider;

  private final Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider;

  private final Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider;

  private final Provider<LocalAlarmManager> alarmManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  /**
   * The argument order matters: create and any caller must pass the providers in this same
   * sequence, because the parameters are matched by position, not by type alone.
   */
  public LocalNotificationReceiver_MembersInjector(
      Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider,
      Provider<LocalAlarmManager> alarmManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider) {
    this.exerciseInteractorProvider = exerciseInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.notificationSaleInteractorProvider = notificationSaleInteractorProvider;
    this.notificationRegularInteractorProvider = notificationRegularInteractorProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
  }

  /**
   * Static factory that only forwards to the constructor with the providers in the same order.
   */
  public static MembersInjector<LocalNotificationReceiver> create(
      Provider<LocalNotificationExerciseInteractor> exerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> onboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> notificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> notificationRegularInteractorProvider,
      Provider<LocalAlarmManager> alarmManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider) {
    return new LocalNotificationReceiver_MembersInjector(exerciseInteractorProvider, onboardingInteractorProvider, notificationSaleInteractorProvider, notificationRegularInteractorProvider, alarmManagerProvider, saleInteractorProvider);
  }

  @Override
  public void injectMembers(LocalNotificationReceiver instance) {
    // A new get() call is made for every field on each injection, so whether the receiver shares
    // instances with other objects depends on how each provider is scoped. The fields are set in
    // this order, exercise first and sale last.
    injectExerciseInteractor(instance, exerciseInteractorProvider.get());
    injectOnboardingInteractor(instance, onboardingInteractorProvider.get());
    injectNotificationSaleInteractor(instance, notificationSaleInteractorProvider.get());
    injectNotificationRegularInteractor(instance, notificationRegularInteractorProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectSaleInteractor(instance, saleInteractorProvider.get());
  }

  /**
   * Writes the field without any check, so passing null leaves the receiver with a null exercise
   * interactor.
   */
  public static void injectExerciseInteractor(LocalNotificationReceiver instance,
      LocalNotificationExerciseInteractor exerciseInteractor) {
    instance.exerciseInteractor = exerciseInteractor;
  }

  public static void injectOnboardingInteractor(LocalNotificationReceiver instance,
      LocalNotificationOnboardingInteractor onboardingInteractor) {
    instance.onboardingInteractor = onboardingInteractor;
  }

  /**
   * Sets the notification-sale interactor, which is a different field from the SaleInteractor set
   * by injectSaleInteractor below.
   */
  public static void injectNotificationSaleInteractor(LocalNotificationReceiver instance,
      LocalNotificationSaleInteractor notificationSaleInteractor) {
    instance.notificationSaleInteractor = notificationSaleInteractor;
  }

  public static void injectNotificationRegularInteractor(LocalNotificationReceiver instance,
      LocalNotificationRegularInteractor notificationRegularInteractor) {
    instance.notificationRegularInteractor = notificationRegularInteractor;
  }

  public static void injectAlarmManager(LocalNotificationReceiver instance,
      LocalAlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  /**
   * Sets the SaleInteractor field from the sales package, distinct from the notification-sale
   * interactor above.
   */
  public static void injectSaleInteractor(LocalNotificationReceiver instance,
      SaleInteractor saleInteractor) {
    instance.saleInteractor = saleInteractor;
  }
}
