package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RemoteConfig from four bindings. Every get() resolves all four and calls the module
 * again, so nothing here makes repeated calls share one instance.
 */
public final class MetricModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final MetricModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<Context> contextProvider;

  public MetricModule_ProvideRemoteConfigFactory(MetricModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfig get() {
    // Dependencies are resolved in argument order: ApiService, PreferencesManager,
    // DeviceInfoProvider, then Context.
    return provideRemoteConfig(module, apiServiceProvider.get(), preferencesManagerProvider.get(), deviceInfoProvider.get(), contextProvider.get());
  }

  public static MetricModule_ProvideRemoteConfigFactory create(MetricModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Context> contextProvider) {
    return new MetricModule_ProvideRemoteConfigFactory(module, apiServiceProvider, preferencesManagerProvider, deviceInfoProvider, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; callers passing their own arguments
   * get the same check.
   */
  public static RemoteConfig provideRemoteConfig(MetricModule instance, ApiService apiService,
      PreferencesManager preferencesManager, DeviceInfoProvider deviceInfoProvider,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRemoteConfig(apiService, preferencesManager, deviceInfoProvider, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
