/*
 * Supplies a LessonService by taking the current ApiService from its provider and handing it to
 * ApiModule.INSTANCE.provideLessonService. A component can either hold this factory and call
 * get(), or call the static provideLessonService directly; both paths end in the same null check.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLessonServiceFactory implements Factory<LessonService> {
  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideLessonServiceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonService get() {
    // Nothing is cached here, so each get() asks apiServiceProvider again and calls the module
    // method again.
    return provideLessonService(apiServiceProvider.get());
  }

  public static ApiModule_ProvideLessonServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideLessonServiceFactory(apiServiceProvider);
  }

  public static LessonService provideLessonService(ApiService apiService) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        ApiModule.INSTANCE.provideLessonService(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
