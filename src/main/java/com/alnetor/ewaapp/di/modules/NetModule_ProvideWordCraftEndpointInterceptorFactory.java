/*
 * Dagger factory for an OkHttp Interceptor. get takes an EndpointProvider from its provider and
 * passes it to NetModule.provideWordCraftEndpointInterceptor through the static method, which
 * rejects a null interceptor.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.di.network.EndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideWordCraftEndpointInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideWordCraftEndpointInterceptorFactory(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    // Resolves the EndpointProvider and calls the module again on each get, so each call can yield
    // a separate interceptor unless the component caches this factory.
    return provideWordCraftEndpointInterceptor(module, endpointProvider.get());
  }

  public static NetModule_ProvideWordCraftEndpointInterceptorFactory create(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideWordCraftEndpointInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideWordCraftEndpointInterceptor(NetModule instance,
      EndpointProvider endpointProvider) {
    // A null interceptor throws a NullPointerException carrying this message rather than reaching
    // the OkHttp client setup.
    return Preconditions.checkNotNull(instance.provideWordCraftEndpointInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
