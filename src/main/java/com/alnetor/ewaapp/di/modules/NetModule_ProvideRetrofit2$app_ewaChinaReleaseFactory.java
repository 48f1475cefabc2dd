/*
 * Builds a Retrofit instance by taking an OkHttpClient, a converter factory and a call adapter
 * factory from their providers and passing them to NetModule.provideRetrofit2$app_ewaChinaRelease.
 * The constructor or create only stores the module and the three providers. get() resolves all
 * three on every call and asks the module again, so this class keeps no Retrofit of its own. The
 * static method does the delegation and the null check, so a caller that already holds the three
 * objects can use it directly.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofit2$app_ewaChinaReleaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * The providers are only asked inside get(), so building this factory does not yet create the
   * client or either factory.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetModule_ProvideRetrofit2$app_ewaChinaReleaseFactory(NetModule module,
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
    // Java evaluates arguments left to right, so the client provider is asked first, then the
    // converter provider, then the call adapter provider.
    return provideRetrofit2$app_ewaChinaRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetModule_ProvideRetrofit2$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetModule_ProvideRetrofit2$app_ewaChinaReleaseFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit2$app_ewaChinaRelease(NetModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of letting null into the graph.
    return Preconditions.checkNotNull(instance.provideRetrofit2$app_ewaChinaRelease(okHttpClient, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
