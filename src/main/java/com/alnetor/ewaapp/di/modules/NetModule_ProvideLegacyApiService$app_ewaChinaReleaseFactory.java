/*
 * Dagger factory for ApiService. get takes a Retrofit from its provider and passes it to
 * NetModule's provider method through the static method, which rejects a null service.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideLegacyApiService$app_ewaChinaReleaseFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideLegacyApiService$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A Retrofit is pulled on each call. Which Retrofit arrives depends on the component's binding
    // for this provider, not on this class.
    return provideLegacyApiService$app_ewaChinaRelease(module, retrofitProvider.get());
  }

  public static NetModule_ProvideLegacyApiService$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideLegacyApiService$app_ewaChinaReleaseFactory(module, retrofitProvider);
  }

  public static ApiService provideLegacyApiService$app_ewaChinaRelease(NetModule instance,
      Retrofit retrofit) {
    // A null ApiService from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideLegacyApiService$app_ewaChinaRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
