/*
 * Supplies the OkHttpClient that NetModule.provideLearningOkHttpClient$app_ewaChinaRelease
 * assembles from five interceptors: endpoint, headers, logging, errors and flipper. The
 * constructor or create stores one provider per interceptor. get resolves all five in that order
 * and passes them with the module to the static method, which delegates and rejects a null client.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory implements
  Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * All five interceptor providers share the type Provider<Interceptor>, so only their position in
   * the constructor and create ties each to its role; a reordered argument list still compiles but
   * wires the wrong interceptor into that slot.
   */
  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  private final Provider<Interceptor> flipperInterceptorProvider;

  public NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory(NetModule module,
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
    // Each get call resolves every interceptor provider again, left to right, before the module
    // runs; if one of them throws, the module method is not reached.
    return provideLearningOkHttpClient$app_ewaChinaRelease(module, endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get(), flipperInterceptorProvider.get());
  }

  public static NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider,
      Provider<Interceptor> flipperInterceptorProvider) {
    return new NetModule_ProvideLearningOkHttpClient$app_ewaChinaReleaseFactory(module, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider, flipperInterceptorProvider);
  }

  public static OkHttpClient provideLearningOkHttpClient$app_ewaChinaRelease(NetModule instance,
      Interceptor endpointInterceptor, Interceptor headersInterceptor,
      Interceptor loggingInterceptor, Interceptor errorsInterceptor,
      Interceptor flipperInterceptor) {
    // A null client from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideLearningOkHttpClient$app_ewaChinaRelease(endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor, flipperInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
