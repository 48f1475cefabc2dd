/*
 * Supplies LessonWordsRepositoryImpl instances to Dagger. get() resolves an ApiService through the
 * stored provider and passes it to newInstance, which builds a new repository on every call.
 * create only wraps the provider.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonWordsRepositoryImpl_Factory implements Factory<LessonWordsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public LessonWordsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonWordsRepositoryImpl get() {
    // Resolving here rather than in the constructor defers the ApiService lookup until a
    // repository is requested.
    return newInstance(apiServiceProvider.get());
  }

  public static LessonWordsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LessonWordsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static LessonWordsRepositoryImpl newInstance(ApiService apiService) {
    return new LessonWordsRepositoryImpl(apiService);
  }
}
