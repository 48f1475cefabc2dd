/*
 * Supplies a LeaveEmailRepository to Dagger by asking a LeaveEmailModule to build one from an
 * ApiService. Each get() pulls an ApiService from its provider and routes it through the static
 * provideLeaveEmailRepository, so injection and direct callers share one path.
 */
package com.alnetor.ewaapp.leaveemail.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaveEmailModule_ProvideLeaveEmailRepositoryFactory implements Factory<LeaveEmailRepository> {
  private final LeaveEmailModule module;

  private final Provider<ApiService> apiServiceProvider;

  public LeaveEmailModule_ProvideLeaveEmailRepositoryFactory(LeaveEmailModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeaveEmailRepository get() {
    return provideLeaveEmailRepository(module, apiServiceProvider.get());
  }

  public static LeaveEmailModule_ProvideLeaveEmailRepositoryFactory create(LeaveEmailModule module,
      Provider<ApiService> apiServiceProvider) {
    return new LeaveEmailModule_ProvideLeaveEmailRepositoryFactory(module, apiServiceProvider);
  }

  public static LeaveEmailRepository provideLeaveEmailRepository(LeaveEmailModule instance,
      ApiService apiService) {
    // The module's result passes through a null check, so a module returning null fails here with
    // a NullPointerException carrying this message instead of handing null to the consumer.
    return Preconditions.checkNotNull(instance.provideLeaveEmailRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
