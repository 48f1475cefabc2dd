/*
 * Supplies an OkHttp Interceptor by taking a Cache from its provider and passing it to
 * NetModule.providesCacheStatisticInterceptor$app_ewaChinaRelease. get() repeats this on every
 * call, and the static method adds the null check.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;

public final class NetModule_ProvidesCacheStatisticInterceptor$app_ewaChinaReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  public NetModule_ProvidesCacheStatisticInterceptor$app_ewaChinaReleaseFactory(NetModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Interceptor get() {
    // The Cache is fetched when get() is called, so the binding behind the cache provider decides
    // whether every interceptor gets the same Cache.
    return providesCacheStatisticInterceptor$app_ewaChinaRelease(module, cacheProvider.get());
  }

  public static NetModule_ProvidesCacheStatisticInterceptor$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<Cache> cacheProvider) {
    return new NetModule_ProvidesCacheStatisticInterceptor$app_ewaChinaReleaseFactory(module, cacheProvider);
  }

  public static Interceptor providesCacheStatisticInterceptor$app_ewaChinaRelease(
      NetModule instance, Cache cache) {
    // A null interceptor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCacheStatisticInterceptor$app_ewaChinaRelease(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
