/*
 * Supplies a DuelsGameRepository by fetching an ApiService from its provider and passing it to
 * DuelsGameModule.provideDuelsGameRepository; create builds the factory, and get repeats the
 * lookup each time it is called.
 */
package com.alnetor.ewaapp.duelsgame.di;

import com.alnetor.ewaapp.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideDuelsGameRepositoryFactory implements Factory<DuelsGameRepository> {
  private final DuelsGameModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DuelsGameModule_ProvideDuelsGameRepositoryFactory(DuelsGameModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DuelsGameRepository get() {
    return provideDuelsGameRepository(module, apiServiceProvider.get());
  }

  public static DuelsGameModule_ProvideDuelsGameRepositoryFactory create(DuelsGameModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DuelsGameModule_ProvideDuelsGameRepositoryFactory(module, apiServiceProvider);
  }

  public static DuelsGameRepository provideDuelsGameRepository(DuelsGameModule instance,
      ApiService apiService) {
    // A null result from the module is rejected here with a NullPointerException carrying the
    // message below, so consumers never receive a null repository.
    return Preconditions.checkNotNull(instance.provideDuelsGameRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
