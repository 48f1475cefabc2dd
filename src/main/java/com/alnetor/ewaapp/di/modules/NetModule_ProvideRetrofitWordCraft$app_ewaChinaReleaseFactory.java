/*
 * Supplies a Retrofit instance from NetModule.provideRetrofitWordCraft$app_ewaChinaRelease, built
 * from an OkHttpClient, a Converter.Factory and a CallAdapter.Factory. get resolves the three
 * providers in that order. It passes them with the module to the static method, which delegates
 * and throws if the module returns null.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory implements
  Factory<Retrofit> {
  private final NetModule module;

  /**
   * Which OkHttpClient arrives here depends on how the component binds this provider; the factory
   * passes it through without change.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory(NetModule module,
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
    // Nothing is cached: every call resolves all three dependencies again and asks the module for
    // a Retrofit again.
    return provideRetrofitWordCraft$app_ewaChinaRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetModule_ProvideRetrofitWordCraft$app_ewaChinaReleaseFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofitWordCraft$app_ewaChinaRelease(NetModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // checkNotNull turns a null Retrofit into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitWordCraft$app_ewaChinaRelease(okHttpClient, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
