/*
 * Supplies the headers Interceptor by collecting an app version string, an Android Context and a
 * DeviceInfoProvider from their providers and passing them to
 * NetModule.providesHeadersInterceptor$app_ewaChinaRelease. The constructor only stores the
 * providers. Every get() resolves all three again and calls the module. The static method wraps
 * that call with a null check.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  /**
   * This is a plain String provider, so the binding that feeds it decides which version text
   * reaches the interceptor.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  public NetModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory(NetModule module,
      Provider<String> appVersionProvider, Provider<Context> contextProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public Interceptor get() {
    // The providers are asked in argument order: version first, then context, then device info.
    return providesHeadersInterceptor$app_ewaChinaRelease(module, appVersionProvider.get(), contextProvider.get(), deviceInfoProvider.get());
  }

  public static NetModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory create(
      NetModule module, Provider<String> appVersionProvider, Provider<Context> contextProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new NetModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory(module, appVersionProvider, contextProvider, deviceInfoProvider);
  }

  public static Interceptor providesHeadersInterceptor$app_ewaChinaRelease(NetModule instance,
      String appVersion, Context context, DeviceInfoProvider deviceInfoProvider) {
    // A null interceptor from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesHeadersInterceptor$app_ewaChinaRelease(appVersion, context, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
