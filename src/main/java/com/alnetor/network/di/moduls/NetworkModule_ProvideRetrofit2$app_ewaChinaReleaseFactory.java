/*
 * Dagger Factory for Retrofit: each get pulls an OkHttpClient, a Converter.Factory and a
 * CallAdapter.Factory from their providers and passes them to
 * NetworkModule.provideRetrofit2$app_ewaChinaRelease. The module instance is fixed when the
 * factory is built, while the three dependencies are resolved again on every get. A null answer
 * from the module method fails at once instead of reaching the caller.
 */
package com.alnetor.network.di.moduls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory implements Factory<Retrofit> {
  // The module whose provide method builds the Retrofit; held as given, never replaced.
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory(NetworkModule module,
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
    // Providers are called in argument order: client, converter factory, call adapter factory; if
    // one throws, the module is not called.
    return provideRetrofit2$app_ewaChinaRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  // Shared by get and by callers that already hold the three dependencies.
  public static Retrofit provideRetrofit2$app_ewaChinaRelease(NetworkModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, as the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRetrofit2$app_ewaChinaRelease(okHttpClient, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
