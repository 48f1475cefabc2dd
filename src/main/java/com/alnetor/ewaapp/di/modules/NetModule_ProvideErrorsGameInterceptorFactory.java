/*
 * Supplies a second OkHttp Interceptor from NetModule, built from an EndpointProvider. get()
 * resolves the EndpointProvider on each call and forwards it with the stored module to the static
 * method. That method calls the module's errors-game method and throws a NullPointerException if
 * the result is null. The shape matches the other interceptor factories; only the module method
 * called differs.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideErrorsGameInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideErrorsGameInterceptorFactory(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    return provideErrorsGameInterceptor(module, endpointProvider.get());
  }

  public static NetModule_ProvideErrorsGameInterceptorFactory create(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideErrorsGameInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideErrorsGameInterceptor(NetModule instance,
      EndpointProvider endpointProvider) {
    // Because several factories here produce Interceptor, the module method called here is the
    // only thing that separates this one from the others.
    return Preconditions.checkNotNull(instance.provideErrorsGameInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
