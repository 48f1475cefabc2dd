/*
 * Supplies an ApiClient from NetModule.providerApiClient$app_ewaChinaRelease, which takes a
 * Retrofit and a PreferencesManager. get resolves the Retrofit provider first, then the
 * PreferencesManager provider. It passes both with the module to the static method, which throws
 * if the module returns null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProviderApiClient$app_ewaChinaReleaseFactory implements Factory<ApiClient> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public NetModule_ProviderApiClient$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ApiClient get() {
    // Both dependencies are fetched again on every call; the factory itself keeps no ApiClient.
    return providerApiClient$app_ewaChinaRelease(module, retrofitProvider.get(), preferencesManagerProvider.get());
  }

  public static NetModule_ProviderApiClient$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetModule_ProviderApiClient$app_ewaChinaReleaseFactory(module, retrofitProvider, preferencesManagerProvider);
  }

  /**
   * Usable directly by callers that already have a Retrofit and a PreferencesManager; the null
   * check still applies.
   */
  public static ApiClient providerApiClient$app_ewaChinaRelease(NetModule instance,
      Retrofit retrofit, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.providerApiClient$app_ewaChinaRelease(retrofit, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
