/*
 * Supplies the LearningApi by passing an OkHttpClient, a Retrofit Converter.Factory and a
 * CallAdapter.Factory, each taken from its own provider, into NetModule's builder method. Because
 * get() keeps no instance, each call resolves all three providers again and asks the module for a
 * new result. Whether clients or factories are shared depends entirely on the providers passed to
 * the constructor.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.LearningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory implements Factory<LearningApi> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public LearningApi get() {
    // Providers are resolved left to right: the client, then the converter factory, then the call
    // adapter factory. If any of them throws, the module is never called and no LearningApi is
    // produced.
    return providesLearningApi$app_ewaChinaRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetModule_ProvidesLearningApi$app_ewaChinaReleaseFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Callers that already have the three collaborators can use this directly instead of building a
   * factory around providers.
   */
  public static LearningApi providesLearningApi$app_ewaChinaRelease(NetModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesLearningApi$app_ewaChinaRelease(okHttpClient, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
