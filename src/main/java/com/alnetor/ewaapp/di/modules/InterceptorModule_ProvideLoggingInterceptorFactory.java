/*
 * Supplies an OkHttp Interceptor from InterceptorModule.provideLoggingInterceptor, which takes no
 * arguments. The factory therefore holds only the module, and get() passes it to the static
 * method, which rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorModule module;

  public InterceptorModule_ProvideLoggingInterceptorFactory(InterceptorModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // No provider is resolved here. Each call simply asks the module for an interceptor again.
    return provideLoggingInterceptor(module);
  }

  public static InterceptorModule_ProvideLoggingInterceptorFactory create(
      InterceptorModule module) {
    return new InterceptorModule_ProvideLoggingInterceptorFactory(module);
  }

  public static Interceptor provideLoggingInterceptor(InterceptorModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
