/*
 * Supplies a Gson TypeAdapterFactory straight from NetModule; the module is its only input. Each
 * get() call invokes the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory implements Factory<TypeAdapterFactory> {
  private final NetModule module;

  public NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapterFactory get() {
    return providesTypeAdapterFactory$app_ewaChinaRelease(module);
  }

  public static NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory create(
      NetModule module) {
    return new NetModule_ProvidesTypeAdapterFactory$app_ewaChinaReleaseFactory(module);
  }

  public static TypeAdapterFactory providesTypeAdapterFactory$app_ewaChinaRelease(NetModule instance) {
    // A null result becomes a NullPointerException with this message, so callers never receive
    // null from this source.
    return Preconditions.checkNotNull(instance.providesTypeAdapterFactory$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
