/*
 * Supplies the game OkHttpClient on request by having NetModule build it from three Interceptor
 * instances. Each get() call resolves the headers, logging and flipper interceptor providers,
 * hands the results to the module's builder method and rejects a null client. Nothing is cached
 * here, so every call returns whatever the module builds for that call.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory implements Factory<OkHttpClient> {
  /**
   * Module whose builder method produces the client; if it is null, get() fails with a
   * NullPointerException when the method is invoked on it.
   */
  private final NetModule module;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  public NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    this.module = module;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the headers provider is queried before logging
    // and flipper, and a provider that throws stops the chain before the module runs.
    return providesGameOkHttpClient$app_ewaChinaRelease(module, headersInterceptorProvider.get(), loggingInterceptorProvider.get(), flipperInterceptorProvider.get());
  }

  public static NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    return new NetModule_ProvidesGameOkHttpClient$app_ewaChinaReleaseFactory(module, headersInterceptorProvider, loggingInterceptorProvider, flipperInterceptorProvider);
  }

  public static OkHttpClient providesGameOkHttpClient$app_ewaChinaRelease(NetModule instance,
      Interceptor headersInterceptor, Interceptor loggingInterceptor,
      Interceptor flipperInterceptor) {
    // A null return from the module becomes a NullPointerException with this message, so null
    // never reaches code that injects the client.
    return Preconditions.checkNotNull(instance.providesGameOkHttpClient$app_ewaChinaRelease(headersInterceptor, loggingInterceptor, flipperInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
