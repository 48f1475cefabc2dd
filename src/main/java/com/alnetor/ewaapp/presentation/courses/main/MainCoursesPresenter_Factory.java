/*
 * Builds MainCoursesPresenter objects from five providers: a courses interactor, an error handler,
 * a preferences manager, a sale interactor and a user interactor. The constructor and create only
 * store the providers. Each get() call resolves all five and passes them through newInstance to
 * the presenter constructor in a fixed order. newInstance is static, so code that already holds
 * the five dependencies can build a presenter without a factory.
 */
package com.alnetor.ewaapp.presentation.courses.main;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCoursesPresenter_Factory implements Factory<MainCoursesPresenter> {
  private final Provider<CoursesInteractor> coursesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<KnockerSaleInteractor> knockerSaleInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainCoursesPresenter_Factory(
      Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<KnockerSaleInteractor> knockerSaleInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.coursesInteractorProvider = coursesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.knockerSaleInteractorProvider = knockerSaleInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Calls every provider again on each call, so each result is a new presenter. Whether the
   * dependencies are shared or new depends on how each provider is scoped.
   */
  @Override
  public MainCoursesPresenter get() {
    return newInstance(coursesInteractorProvider.get(), errorHandlerProvider.get(), preferencesManagerProvider.get(), knockerSaleInteractorProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the providers. Nothing is resolved until get() is called.
   */
  public static MainCoursesPresenter_Factory create(
      Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<KnockerSaleInteractor> knockerSaleInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainCoursesPresenter_Factory(coursesInteractorProvider, errorHandlerProvider, preferencesManagerProvider, knockerSaleInteractorProvider, userInteractorProvider);
  }

  /**
   * Argument order must match the MainCoursesPresenter constructor. get() resolves the providers
   * in this same order.
   */
  public static MainCoursesPresenter newInstance(CoursesInteractor coursesInteractor,
      ErrorHandler errorHandler, PreferencesManager preferencesManager,
      KnockerSaleInteractor knockerSaleInteractor, UserInteractor userInteractor) {
    return new MainCoursesPresenter(coursesInteractor, errorHandler, preferencesManager, knockerSaleInteractor, userInteractor);
  }
}
