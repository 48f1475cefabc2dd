/*
 * Supplies an OkHttp Interceptor built by
 * InterceptorModule.provideFlipperOkhttpInterceptor$app_ewaChinaRelease from a
 * NetworkFlipperPlugin. The plugin is Flipper's network plugin from the com.facebook.flipper
 * package. get() takes the plugin from its Provider and passes it to the static method, which
 * calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory implements Factory<Interceptor> {
  private final InterceptorModule module;

  private final Provider<NetworkFlipperPlugin> pluginProvider;

  public InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory(
      InterceptorModule module, Provider<NetworkFlipperPlugin> pluginProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Interceptor get() {
    // Each call resolves the plugin provider again and calls the module again. Whether the same
    // plugin object comes back each time depends on that provider, not on this class.
    return provideFlipperOkhttpInterceptor$app_ewaChinaRelease(module, pluginProvider.get());
  }

  public static InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory create(
      InterceptorModule module, Provider<NetworkFlipperPlugin> pluginProvider) {
    return new InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory(module, pluginProvider);
  }

  public static Interceptor provideFlipperOkhttpInterceptor$app_ewaChinaRelease(
      InterceptorModule instance, NetworkFlipperPlugin plugin) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideFlipperOkhttpInterceptor$app_ewaChinaRelease(plugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
