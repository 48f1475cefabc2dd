/*
 * Dagger factory that builds LeaveEmailRepositoryImpl from an ApiService provider. get() asks the
 * provider for an ApiService and passes it to newInstance, so each call constructs a new
 * repository. create and newInstance give static access for building the factory or a repository
 * directly.
 */
package com.alnetor.ewaapp.leaveemail.data;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveEmailRepositoryImpl_Factory implements Factory<LeaveEmailRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public LeaveEmailRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeaveEmailRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LeaveEmailRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeaveEmailRepositoryImpl_Factory(apiServiceProvider);
  }

  public static LeaveEmailRepositoryImpl newInstance(ApiService apiService) {
    return new LeaveEmailRepositoryImpl(apiService);
  }
}
