/*
 * Supplies the OkHttp Interceptor that
 * InterceptorModule.providesHeadersInterceptor$app_ewaChinaRelease returns, as a Dagger Factory.
 * The constructor or create stores the module and four providers. Each get call pulls an app
 * version string, a Context, a DeviceInfoProvider and a PreferencesManager from those providers.
 * It passes all four to the static method, which calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory implements
  Factory<Interceptor> {
  /**
   * Module whose provides method yields the interceptor; the same reference is used by every get
   * call, so any state it carries is shared across them.
   */
  private final InterceptorModule module;

  private final Provider<String> appVersionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory(
      InterceptorModule module, Provider<String> appVersionProvider,
      Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Interceptor get() {
    // Each call resolves all four providers again, left to right, and asks the module again; this
    // factory keeps no interceptor between calls, and a provider that throws stops the module from
    // being reached.
    return providesHeadersInterceptor$app_ewaChinaRelease(module, appVersionProvider.get(), contextProvider.get(), deviceInfoProvider.get(), preferencesManagerProvider.get());
  }

  public static InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory create(
      InterceptorModule module, Provider<String> appVersionProvider,
      Provider<Context> contextProvider, Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory(module, appVersionProvider, contextProvider, deviceInfoProvider, preferencesManagerProvider);
  }

  public static Interceptor providesHeadersInterceptor$app_ewaChinaRelease(
      InterceptorModule instance, String appVersion, Context context,
      DeviceInfoProvider deviceInfoProvider, PreferencesManager preferencesManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null Interceptor.
    return Preconditions.checkNotNull(instance.providesHeadersInterceptor$app_ewaChinaRelease(appVersion, context, deviceInfoProvider, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
