/*
 * Dagger factory for SalesUserInteractor. get() pulls an ApiService from the provider on each call
 * and passes it to newInstance, which calls the constructor directly. create() wraps a provider so
 * a component can hold the factory.
 */
package com.alnetor.ewaapp.sales.domain;

import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesUserInteractor_Factory implements Factory<SalesUserInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SalesUserInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SalesUserInteractor get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SalesUserInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SalesUserInteractor_Factory(apiServiceProvider);
  }

  public static SalesUserInteractor newInstance(ApiService apiService) {
    return new SalesUserInteractor(apiService);
  }
}
