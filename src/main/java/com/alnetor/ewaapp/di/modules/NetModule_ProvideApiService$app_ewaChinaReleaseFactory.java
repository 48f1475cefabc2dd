/*
 * Supplies the ApiService that NetModule.provideApiService$app_ewaChinaRelease builds from two
 * Retrofit instances. get resolves both Retrofit providers and forwards them with the module to
 * the static method, which rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiService$app_ewaChinaReleaseFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Same type as retrofitProvider, so the two are told apart only by position; swapping them in
   * the constructor or create would still compile but pass each Retrofit into the other's
   * parameter.
   */
  private final Provider<Retrofit> wordCraftRetrofitProvider;

  public NetModule_ProvideApiService$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> wordCraftRetrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.wordCraftRetrofitProvider = wordCraftRetrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService$app_ewaChinaRelease(module, retrofitProvider.get(), wordCraftRetrofitProvider.get());
  }

  public static NetModule_ProvideApiService$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> wordCraftRetrofitProvider) {
    return new NetModule_ProvideApiService$app_ewaChinaReleaseFactory(module, retrofitProvider, wordCraftRetrofitProvider);
  }

  public static ApiService provideApiService$app_ewaChinaRelease(NetModule instance,
      Retrofit retrofit, Retrofit wordCraftRetrofit) {
    return Preconditions.checkNotNull(instance.provideApiService$app_ewaChinaRelease(retrofit, wordCraftRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
