/*
 * Supplies a MementoApi by passing the Retrofit instance from its provider to
 * ApiModule.INSTANCE.provideMementoApi. get() goes through the static provideMementoApi, so
 * injection through the factory and direct calls share one null check.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.MementoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMementoApiFactory implements Factory<MementoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMementoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MementoApi get() {
    // No instance is kept, so every get() reads retrofitProvider anew and calls the module again.
    return provideMementoApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideMementoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMementoApiFactory(retrofitProvider);
  }

  public static MementoApi provideMementoApi(Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ApiModule.INSTANCE.provideMementoApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
