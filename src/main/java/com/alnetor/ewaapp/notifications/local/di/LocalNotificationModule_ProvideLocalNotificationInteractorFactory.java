/*
 * Assembles the top-level LocalNotificationInteractor from four specialised interactors (exercise,
 * onboarding, sale and regular) and passes them to LocalNotificationModule.INSTANCE. When the
 * providers given here are the factories for those interactors, one get() here triggers each of
 * their get() calls in turn. Resolving this interactor then pulls in remote config, user
 * interactor, app state, app info, lesson repository, API service and notification DAO underneath.
 * The static method applies the same null check as the other factories.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvideLocalNotificationInteractorFactory implements Factory<LocalNotificationInteractor> {
  /**
   * Each field holds a provider for one of the four interactor kinds. All are final and assigned
   * only in the constructor.
   */
  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private final Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private final Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  public LocalNotificationModule_ProvideLocalNotificationInteractorFactory(
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider) {
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.localNotificationOnboardingInteractorProvider = localNotificationOnboardingInteractorProvider;
    this.localNotificationSaleInteractorProvider = localNotificationSaleInteractorProvider;
    this.localNotificationRegularInteractorProvider = localNotificationRegularInteractorProvider;
  }

  @Override
  public LocalNotificationInteractor get() {
    // Resolves the sub-interactors in the order exercise, onboarding, sale, regular, matching the
    // module method's parameters. Every call repeats the resolution, so unless the supplied
    // providers cache their values, each LocalNotificationInteractor gets its own set of
    // sub-interactors.
    return provideLocalNotificationInteractor(localNotificationExerciseInteractorProvider.get(), localNotificationOnboardingInteractorProvider.get(), localNotificationSaleInteractorProvider.get(), localNotificationRegularInteractorProvider.get());
  }

  public static LocalNotificationModule_ProvideLocalNotificationInteractorFactory create(
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider,
      Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new LocalNotificationModule_ProvideLocalNotificationInteractorFactory(localNotificationExerciseInteractorProvider, localNotificationOnboardingInteractorProvider, localNotificationSaleInteractorProvider, localNotificationRegularInteractorProvider);
  }

  /**
   * Usable without providers when all four interactors are already at hand.
   */
  public static LocalNotificationInteractor provideLocalNotificationInteractor(
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor,
      LocalNotificationSaleInteractor localNotificationSaleInteractor,
      LocalNotificationRegularInteractor localNotificationRegularInteractor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.provideLocalNotificationInteractor(localNotificationExerciseInteractor, localNotificationOnboardingInteractor, localNotificationSaleInteractor, localNotificationRegularInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
