/*
 * Builds a Retrofit instance from an OkHttpClient, a converter factory and a call adapter factory
 * through NetModule.providesRetrofit$app_ewaChinaRelease. It takes the same three kinds of input
 * as the ProvideRetrofit2 factory in this package but calls a different module method. Any
 * difference between the two Retrofit objects therefore comes from those module methods or from
 * the providers wired in. get() resolves the providers anew on each call, and the static method
 * delegates and checks for null.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofit$app_ewaChinaReleaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetModule_ProvidesRetrofit$app_ewaChinaReleaseFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked in this order: client, converter factory, call adapter factory,
    // matching the parameters of the module method.
    return providesRetrofit$app_ewaChinaRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetModule_ProvidesRetrofit$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetModule_ProvidesRetrofit$app_ewaChinaReleaseFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofit$app_ewaChinaRelease(NetModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // A null Retrofit from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesRetrofit$app_ewaChinaRelease(okHttpClient, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
