/*
 * Builds LearningEndpointInterceptor instances for Dagger: get() resolves the stored
 * EndpointProvider Provider and passes the value to newInstance.
 */
package com.alnetor.ewaapp.data.network.interceptors;

import com.alnetor.ewa_core.di.network.EndpointProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningEndpointInterceptor_Factory implements Factory<LearningEndpointInterceptor> {
  private final Provider<EndpointProvider> endpointProvider;

  public LearningEndpointInterceptor_Factory(Provider<EndpointProvider> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public LearningEndpointInterceptor get() {
    // Nothing is cached here, so each call creates a new interceptor unless the caller wraps this
    // factory in a scoping provider.
    return newInstance(endpointProvider.get());
  }

  public static LearningEndpointInterceptor_Factory create(
      Provider<EndpointProvider> endpointProvider) {
    return new LearningEndpointInterceptor_Factory(endpointProvider);
  }

  public static LearningEndpointInterceptor newInstance(EndpointProvider endpointProvider) {
    return new LearningEndpointInterceptor(endpointProvider);
  }
}
