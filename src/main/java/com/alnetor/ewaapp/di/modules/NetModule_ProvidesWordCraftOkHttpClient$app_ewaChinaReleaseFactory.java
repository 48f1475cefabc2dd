/*
 * Supplies a second OkHttpClient variant that NetModule builds from five Interceptor instances:
 * endpoint, headers, logging, errors and flipper. Compared with the game client factory, it adds
 * the endpoint and errors interceptors. Each get() resolves all five providers in that order,
 * passes them to the module and rejects a null client. No result is stored, so repeated calls
 * build again.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Resolved first in get(); if it throws, the other four providers are never queried.
   */
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  public NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    this.module = module;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five parameters share the Interceptor type and are matched only by position. Swapping
    // two providers here or in the constructor would still compile but would feed the wrong
    // interceptor to the module.
    return providesWordCraftOkHttpClient$app_ewaChinaRelease(module, endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), flipperInterceptorProvider.get());
  }

  public static NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    return new NetModule_ProvidesWordCraftOkHttpClient$app_ewaChinaReleaseFactory(module, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, flipperInterceptorProvider);
  }

  public static OkHttpClient providesWordCraftOkHttpClient$app_ewaChinaRelease(NetModule instance,
      Interceptor endpointInterceptor, Interceptor headersInterceptor,
      Interceptor loggingInterceptor, Interceptor errorsInterceptor,
      Interceptor flipperInterceptor) {
    // A null client from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesWordCraftOkHttpClient$app_ewaChinaRelease(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, flipperInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
