/*
 * Supplies CoursesRepositoryImpl instances to Dagger. get() resolves an ApiService from the stored
 * provider and hands it to newInstance, so each call yields a new repository. create only wraps
 * the provider.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesRepositoryImpl_Factory implements Factory<CoursesRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public CoursesRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CoursesRepositoryImpl get() {
    // The provider is resolved on each call, so nothing is fetched until a repository is needed.
    return newInstance(apiServiceProvider.get());
  }

  public static CoursesRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CoursesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static CoursesRepositoryImpl newInstance(ApiService apiService) {
    return new CoursesRepositoryImpl(apiService);
  }
}
