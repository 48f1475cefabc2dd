/*
 * Supplies the app version as a String, which NetModule derives from a Context. get() resolves the
 * Context provider on each call and passes it with the stored module to the static method. That
 * method returns the module's value, throwing a NullPointerException if it is null. The factory
 * stores no string, so the module is asked again on every call.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideAppVersion$app_ewaChinaReleaseFactory implements Factory<String> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideAppVersion$app_ewaChinaReleaseFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppVersion$app_ewaChinaRelease(module, contextProvider.get());
  }

  public static NetModule_ProvideAppVersion$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideAppVersion$app_ewaChinaReleaseFactory(module, contextProvider);
  }

  public static String provideAppVersion$app_ewaChinaRelease(NetModule instance, Context context) {
    // Only null is rejected; any non-null String the module returns passes through unchanged.
    return Preconditions.checkNotNull(instance.provideAppVersion$app_ewaChinaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
