/*
 * Supplies an OkHttp Interceptor that NetModule builds from an EndpointProvider. Each get()
 * resolves the EndpointProvider through the stored provider and passes it with the module to the
 * static method. The static method delegates to the module and turns a null result into a
 * NullPointerException. No Interceptor is kept, so repeated calls ask the module again.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideErrorsInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<EndpointProvider> endpointProvider;

  public NetModule_ProvideErrorsInterceptorFactory(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Interceptor get() {
    return provideErrorsInterceptor(module, endpointProvider.get());
  }

  public static NetModule_ProvideErrorsInterceptorFactory create(NetModule module,
      Provider<EndpointProvider> endpointProvider) {
    return new NetModule_ProvideErrorsInterceptorFactory(module, endpointProvider);
  }

  public static Interceptor provideErrorsInterceptor(NetModule instance,
      EndpointProvider endpointProvider) {
    // Shares its inputs and checks with the errors-game and endpoint interceptor factories; the
    // module method called here is the only difference.
    return Preconditions.checkNotNull(instance.provideErrorsInterceptor(endpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
