/*
 * Builds FavouritesRepository objects for Dagger from an ApiService provider and a QdslHelper
 * provider held since construction; create() wraps the two providers, and newInstance() calls the
 * constructor directly for callers that already hold both values.
 */
package com.alnetor.ewaapp.data.subscriptions;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesRepository_Factory implements Factory<FavouritesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public FavouritesRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public FavouritesRepository get() {
    // Both providers are asked afresh on each call and nothing is cached here, so whether
    // repositories share services depends on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), qdslHelperProvider.get());
  }

  public static FavouritesRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new FavouritesRepository_Factory(apiServiceProvider, qdslHelperProvider);
  }

  public static FavouritesRepository newInstance(ApiService apiService, QdslHelper qdslHelper) {
    return new FavouritesRepository(apiService, qdslHelper);
  }
}
