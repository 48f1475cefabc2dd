/*
 * Builds UserStatisticsPresenter instances by passing an interactor and an ErrorHandler, each
 * fetched from its provider, to the presenter's constructor. create only stores the two providers,
 * and nothing is built until get() runs. newInstance is the static path for callers that already
 * hold both dependencies.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatisticsPresenter_Factory implements Factory<UserStatisticsPresenter> {
  private final Provider<UserStatisticsInteractor> userStatisticsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UserStatisticsPresenter_Factory(
      Provider<UserStatisticsInteractor> userStatisticsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.userStatisticsInteractorProvider = userStatisticsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserStatisticsPresenter get() {
    // Both providers are resolved on every call and nothing is cached here, so each get()
    // constructs a new presenter.
    return newInstance(userStatisticsInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static UserStatisticsPresenter_Factory create(
      Provider<UserStatisticsInteractor> userStatisticsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserStatisticsPresenter_Factory(userStatisticsInteractorProvider, errorHandlerProvider);
  }

  public static UserStatisticsPresenter newInstance(UserStatisticsInteractor userStatisticsInteractor,
      ErrorHandler errorHandler) {
    return new UserStatisticsPresenter(userStatisticsInteractor, errorHandler);
  }
}
