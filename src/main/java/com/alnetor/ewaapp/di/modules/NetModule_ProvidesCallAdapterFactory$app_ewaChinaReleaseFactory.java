/*
 * Supplies a Retrofit CallAdapter.Factory straight from
 * NetModule.providesCallAdapterFactory$app_ewaChinaRelease. It needs no other dependencies, so
 * only the module is stored, and each get() calls the module again.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetModule_ProvidesCallAdapterFactory$app_ewaChinaReleaseFactory implements Factory<CallAdapter.Factory> {
  private final NetModule module;

  public NetModule_ProvidesCallAdapterFactory$app_ewaChinaReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return providesCallAdapterFactory$app_ewaChinaRelease(module);
  }

  public static NetModule_ProvidesCallAdapterFactory$app_ewaChinaReleaseFactory create(
      NetModule module) {
    return new NetModule_ProvidesCallAdapterFactory$app_ewaChinaReleaseFactory(module);
  }

  public static CallAdapter.Factory providesCallAdapterFactory$app_ewaChinaRelease(
      NetModule instance) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCallAdapterFactory$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
