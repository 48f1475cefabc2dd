/*
 * Supplies an OkHttp Interceptor that NetModule builds from an EndpointProvider. get() resolves
 * the EndpointProvider through its provider on every call, then the static method passes it with
 * the module to the module's provide method. A null result throws a NullPointerException. The
 * EndpointProvider type is referenced without an import, so it sits in this package.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideEndpointInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideEndpointInterceptorFactory(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    return provideEndpointInterceptor(module, endpointProvider.get());
  }

  public static NetModule_ProvideEndpointInterceptorFactory create(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideEndpointInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideEndpointInterceptor(NetModule instance,
      EndpointProvider endpointProvider) {
    // The returned Interceptor is not kept; each get() produces whatever the module returns for
    // the freshly resolved EndpointProvider.
    return Preconditions.checkNotNull(instance.provideEndpointInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
