/*
 * Supplies an OkHttp Interceptor produced by InterceptorModule.provideEndpointInterceptor from an
 * EndpointProvider. The EndpointProvider is taken from a Provider in get(), and the static method
 * calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.di.network.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideEndpointInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public InterceptorModule_ProvideEndpointInterceptorFactory(InterceptorModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    // Each call resolves the EndpointProvider again and asks the module for an interceptor again,
    // with no caching here.
    return provideEndpointInterceptor(module, endpointProvider.get());
  }

  public static InterceptorModule_ProvideEndpointInterceptorFactory create(
      InterceptorModule module, Provider<EndpointProvider> endpointProvider) {
    return new InterceptorModule_ProvideEndpointInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideEndpointInterceptor(InterceptorModule instance,
      EndpointProvider endpointProvider) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null instead of an Interceptor.
    return Preconditions.checkNotNull(instance.provideEndpointInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
