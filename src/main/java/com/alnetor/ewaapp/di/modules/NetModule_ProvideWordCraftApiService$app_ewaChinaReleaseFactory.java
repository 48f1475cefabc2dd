/*
 * Supplies a WordCraftApi by handing the Retrofit from its single provider to
 * NetModule.provideWordCraftApiService$app_ewaChinaRelease. get and the static method follow the
 * same path, and a null result from the module throws a NullPointerException.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.WordCraftApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory implements
  Factory<WordCraftApi> {
  private final NetModule module;

  /**
   * Whichever Retrofit the component binds here is passed through as is; this factory does not
   * configure it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WordCraftApi get() {
    return provideWordCraftApiService$app_ewaChinaRelease(module, retrofitProvider.get());
  }

  public static NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideWordCraftApiService$app_ewaChinaReleaseFactory(module, retrofitProvider);
  }

  public static WordCraftApi provideWordCraftApiService$app_ewaChinaRelease(NetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideWordCraftApiService$app_ewaChinaRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
