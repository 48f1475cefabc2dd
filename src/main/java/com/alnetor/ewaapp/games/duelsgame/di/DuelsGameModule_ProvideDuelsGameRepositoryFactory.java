/*
 * Supplies a DuelsGameRepository by resolving an ApiService from its provider and passing it to
 * the module's provideDuelsGameRepository method, calling the module again on every get().
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository;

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
    // The ApiService is fetched at request time, so constructing this factory creates none.
    return provideDuelsGameRepository(module, apiServiceProvider.get());
  }

  public static DuelsGameModule_ProvideDuelsGameRepositoryFactory create(DuelsGameModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DuelsGameModule_ProvideDuelsGameRepositoryFactory(module, apiServiceProvider);
  }

  public static DuelsGameRepository provideDuelsGameRepository(DuelsGameModule instance,
      ApiService apiService) {
    // Rejects a null repository from the module with NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(instance.provideDuelsGameRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
