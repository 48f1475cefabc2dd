/*
 * Builds MainDashboardPresenter objects for Dagger from four dependency providers. get() resolves
 * each provider once per call and passes the results to newInstance, which is a plain constructor
 * call that also works without a factory. No instance is kept here, so each get() creates a new
 * presenter while the dependencies may or may not be shared, depending on their providers.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDashboardPresenter_Factory implements Factory<MainDashboardPresenter> {
  private final Provider<MainDashboardInteractor> mainDashboardInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  public MainDashboardPresenter_Factory(
      Provider<MainDashboardInteractor> mainDashboardInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    this.mainDashboardInteractorProvider = mainDashboardInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public MainDashboardPresenter get() {
    // Providers are resolved left to right in constructor order; if any get() throws, creation
    // stops before the constructor runs.
    return newInstance(mainDashboardInteractorProvider.get(), errorHandlerProvider.get(), usageTimeControllerProvider.get(), prefManagerProvider.get());
  }

  /**
   * Only stores the four providers; no dependency is resolved until get() is called.
   */
  public static MainDashboardPresenter_Factory create(
      Provider<MainDashboardInteractor> mainDashboardInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    return new MainDashboardPresenter_Factory(mainDashboardInteractorProvider, errorHandlerProvider, usageTimeControllerProvider, prefManagerProvider);
  }

  /**
   * No null check is needed here because a constructor call cannot return null, unlike a module
   * provider method.
   */
  public static MainDashboardPresenter newInstance(
      MainDashboardInteractor mainDashboardInteractor, ErrorHandler errorHandler,
      UsageTimeController usageTimeController, PreferencesManager prefManager) {
    return new MainDashboardPresenter(mainDashboardInteractor, errorHandler, usageTimeController, prefManager);
  }
}
