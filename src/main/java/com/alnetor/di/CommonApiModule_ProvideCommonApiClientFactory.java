/*
 * Dagger factory that gets a CommonApi from CommonApiModule.provideCommonApiClient, taking the
 * Retrofit from its provider on each get. It caches nothing itself; DaggerCommonApiComponent wraps
 * it so one instance is kept. A null from the module throws instead of being returned.
 */
package com.alnetor.di;

import com.alnetor.commonapi.domain.CommonApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonApiModule_ProvideCommonApiClientFactory implements Factory<CommonApi> {
  private final CommonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonApiModule_ProvideCommonApiClientFactory(CommonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    // Each call asks retrofitProvider again for the Retrofit it passes on.
    return provideCommonApiClient(module, retrofitProvider.get());
  }

  public static CommonApiModule_ProvideCommonApiClientFactory create(CommonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CommonApiModule_ProvideCommonApiClientFactory(module, retrofitProvider);
  }

  public static CommonApi provideCommonApiClient(CommonApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCommonApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
