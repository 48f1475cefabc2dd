/*
 * Dagger factory that builds MainCoursesPresenter from providers of its interactor, error handler
 * and preferences manager. The argument order in get and newInstance must match the constructor's
 * order.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.CoursesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCoursesPresenter_Factory implements Factory<MainCoursesPresenter> {
  /**
   * Held as providers rather than instances, so resolving them waits until get is called.
   */
  private final Provider<CoursesInteractor> coursesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainCoursesPresenter_Factory(
      Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.coursesInteractorProvider = coursesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Resolves each of the three providers once per call and passes them in constructor order.
   */
  @Override
  public MainCoursesPresenter get() {
    return new MainCoursesPresenter(
        coursesInteractorProvider.get(),
        errorHandlerProvider.get(),
        preferencesManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static MainCoursesPresenter_Factory create(
      Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainCoursesPresenter_Factory(
        coursesInteractorProvider, errorHandlerProvider, preferencesManagerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without going through the
   * providers.
   */
  public static MainCoursesPresenter newInstance(CoursesInteractor coursesInteractor,
      ErrorHandler errorHandler, PreferencesManager preferencesManager) {
    return new MainCoursesPresenter(coursesInteractor, errorHandler, preferencesManager);
  }
}
