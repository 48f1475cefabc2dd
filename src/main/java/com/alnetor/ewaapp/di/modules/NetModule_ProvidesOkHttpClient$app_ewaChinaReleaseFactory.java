/*
 * Assembles the OkHttpClient from five interceptors and a Cache. Each comes from its own provider,
 * and all six are passed together to NetModule.providesOkHttpClient$app_ewaChinaRelease. The
 * constructor and create only store the providers. get() resolves all six on every call and asks
 * the module for a client each time, and the static method rejects a null result. This class only
 * passes the interceptors as separate arguments; how they are ordered on the client is decided
 * inside the module.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkHttpClient$app_ewaChinaReleaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * All five interceptor providers have the same type, Provider<Interceptor>, so the constructor
   * and create tell them apart only by position. Swapping two arguments still type-checks but
   * wires the wrong interceptor into each slot.
   */
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  /**
   * The cache statistic interceptor factory also takes a Cache provider, so both can end up with
   * one Cache if that binding is scoped.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> cacheStatisticInterceptorProvider;

  public NetModule_ProvidesOkHttpClient$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Interceptor> cacheStatisticInterceptorProvider) {
    this.module = module;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.cacheStatisticInterceptorProvider = cacheStatisticInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: endpoint, headers, logging, errors, cache, then the
    // cache statistic interceptor.
    return providesOkHttpClient$app_ewaChinaRelease(module, endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), cacheProvider.get(), cacheStatisticInterceptorProvider.get());
  }

  public static NetModule_ProvidesOkHttpClient$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Interceptor> cacheStatisticInterceptorProvider) {
    return new NetModule_ProvidesOkHttpClient$app_ewaChinaReleaseFactory(module, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, cacheProvider, cacheStatisticInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient$app_ewaChinaRelease(NetModule instance,
      Interceptor endpointInterceptor, Interceptor headersInterceptor,
      Interceptor loggingInterceptor, Interceptor errorsInterceptor, Cache cache,
      Interceptor cacheStatisticInterceptor) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_ewaChinaRelease(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, cache, cacheStatisticInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
