/*
 * Dagger members injector for ErrorUtils: injectMembers takes a handler from the provider and
 * passes it to the static injectErrorHandler, which writes the package-visible field directly.
 */
package com.alnetor.ewaapp.utils;

import com.alnetor.ewaapp.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorUtils_MembersInjector implements MembersInjector<ErrorUtils> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ErrorUtils_MembersInjector(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ErrorUtils> create(Provider<ErrorHandler> errorHandlerProvider) {
    return new ErrorUtils_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ErrorUtils instance) {
    // A handler is fetched from the provider on each injection.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(ErrorUtils instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
