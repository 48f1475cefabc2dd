/*
 * Supplies a Retrofit Converter.Factory by taking a Gson from its provider and handing it to
 * NetModule.providesConverterFactory$app_ewaChinaRelease. get() does this anew on each call, and
 * the static method makes sure the result is not null.
 */
package com.alnetor.ewaapp.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetModule_ProvidesConverterFactory$app_ewaChinaReleaseFactory implements Factory<Converter.Factory> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvidesConverterFactory$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Gson is fetched only here, so it is resolved once per converter factory built and not
    // when this factory is constructed.
    return providesConverterFactory$app_ewaChinaRelease(module, gsonProvider.get());
  }

  public static NetModule_ProvidesConverterFactory$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Gson> gsonProvider) {
    return new NetModule_ProvidesConverterFactory$app_ewaChinaReleaseFactory(module, gsonProvider);
  }

  public static Converter.Factory providesConverterFactory$app_ewaChinaRelease(
      NetModule instance, Gson gson) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConverterFactory$app_ewaChinaRelease(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
