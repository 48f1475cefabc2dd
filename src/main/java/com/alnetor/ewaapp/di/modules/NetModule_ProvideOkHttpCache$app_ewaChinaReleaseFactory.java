/*
 * Supplies an OkHttp Cache that NetModule creates from a Context. get() resolves the Context
 * provider on every call and passes the result with the stored module to the static method. The
 * static method returns the module's Cache and throws a NullPointerException when it is null. This
 * class keeps no Cache, so each get() reaches the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCache$app_ewaChinaReleaseFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideOkHttpCache$app_ewaChinaReleaseFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache$app_ewaChinaRelease(module, contextProvider.get());
  }

  public static NetModule_ProvideOkHttpCache$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideOkHttpCache$app_ewaChinaReleaseFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache$app_ewaChinaRelease(NetModule instance, Context context) {
    // The null check runs on every call, so a module that returns null fails at each request
    // rather than only the first.
    return Preconditions.checkNotNull(instance.provideOkHttpCache$app_ewaChinaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
