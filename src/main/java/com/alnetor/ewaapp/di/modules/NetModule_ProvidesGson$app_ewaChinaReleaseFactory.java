/*
 * Supplies a Gson instance by having NetModule build it from the TypeAdapterFactory that its
 * provider yields, so the adapter factory is always resolved before Gson is built. No instance is
 * kept, so each get() call goes through the module again.
 */
package com.alnetor.ewaapp.di.modules;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesGson$app_ewaChinaReleaseFactory implements Factory<Gson> {
  private final NetModule module;

  private final Provider<TypeAdapterFactory> typeAdapterFactoryProvider;

  public NetModule_ProvidesGson$app_ewaChinaReleaseFactory(NetModule module,
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    this.module = module;
    this.typeAdapterFactoryProvider = typeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    return providesGson$app_ewaChinaRelease(module, typeAdapterFactoryProvider.get());
  }

  public static NetModule_ProvidesGson$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    return new NetModule_ProvidesGson$app_ewaChinaReleaseFactory(module, typeAdapterFactoryProvider);
  }

  public static Gson providesGson$app_ewaChinaRelease(NetModule instance,
      TypeAdapterFactory typeAdapterFactory) {
    // The static form lets callers that already hold a TypeAdapterFactory skip the provider; a
    // null Gson from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGson$app_ewaChinaRelease(typeAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
