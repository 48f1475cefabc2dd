/*
 * Supplies the OkHttp Interceptor that NetModule.provideLearningEndpointInterceptor makes from an
 * EndpointProvider. get resolves the EndpointProvider and passes it with the module to the static
 * method, which throws a NullPointerException if the module returns null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.di.network.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideLearningEndpointInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideLearningEndpointInterceptorFactory(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    // The EndpointProvider is fetched on every call, so the module receives whatever that provider
    // returns at that moment.
    return provideLearningEndpointInterceptor(module, endpointProvider.get());
  }

  public static NetModule_ProvideLearningEndpointInterceptorFactory create(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideLearningEndpointInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideLearningEndpointInterceptor(NetModule instance,
      EndpointProvider endpointProvider) {
    return Preconditions.checkNotNull(instance.provideLearningEndpointInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
