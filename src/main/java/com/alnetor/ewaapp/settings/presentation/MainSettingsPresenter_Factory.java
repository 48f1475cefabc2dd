/*
 * Builds MainSettingsPresenter instances from seven dependency Providers held since construction.
 * get() resolves one value from each Provider and passes them, in a fixed order, to newInstance,
 * which calls the presenter constructor. create is a static route to the same constructor.
 * newInstance lets a caller that already holds the seven dependencies skip the Providers. Each
 * get() call makes a new presenter, and whether the dependencies inside are shared depends on how
 * the supplied Providers scope them.
 */
package com.alnetor.ewaapp.settings.presentation;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  private final Provider<MainSettingsInteractor> mainSettingsInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider;

  public MainSettingsPresenter_Factory(Provider<MainSettingsInteractor> mainSettingsInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider) {
    this.mainSettingsInteractorProvider = mainSettingsInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.authControllerProvider = authControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.localNotificationExerciseInteractorProvider = localNotificationExerciseInteractorProvider;
    this.remoteConfigUserCaseProvider = remoteConfigUserCaseProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // All seven Providers are queried on every call, left to right, before the constructor runs,
    // so an exception from any of them stops the presenter from being built. The argument order
    // must match newInstance's parameter list exactly, since several parameters could not be told
    // apart by position alone once reordered.
    return newInstance(mainSettingsInteractorProvider.get(), saleInteractorProvider.get(), authControllerProvider.get(), errorHandlerProvider.get(), sessionControllerProvider.get(), localNotificationExerciseInteractorProvider.get(), remoteConfigUserCaseProvider.get());
  }

  /**
   * Equivalent to the constructor and adds no caching, so two create calls give two independent
   * factories.
   */
  public static MainSettingsPresenter_Factory create(
      Provider<MainSettingsInteractor> mainSettingsInteractorProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<LocalNotificationExerciseInteractor> localNotificationExerciseInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUserCaseProvider) {
    return new MainSettingsPresenter_Factory(mainSettingsInteractorProvider, saleInteractorProvider, authControllerProvider, errorHandlerProvider, sessionControllerProvider, localNotificationExerciseInteractorProvider, remoteConfigUserCaseProvider);
  }

  /**
   * No Providers are involved here: the given objects go straight to the constructor. When called
   * from get(), remoteConfigUseCase comes from the field named remoteConfigUserCaseProvider.
   */
  public static MainSettingsPresenter newInstance(MainSettingsInteractor mainSettingsInteractor,
      SaleInteractor saleInteractor, AuthController authController, ErrorHandler errorHandler,
      SessionController sessionController,
      LocalNotificationExerciseInteractor localNotificationExerciseInteractor,
      RemoteConfigUseCase remoteConfigUseCase) {
    return new MainSettingsPresenter(mainSettingsInteractor, saleInteractor, authController, errorHandler, sessionController, localNotificationExerciseInteractor, remoteConfigUseCase);
  }
}
