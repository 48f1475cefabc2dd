/*
 * Combines an ApiService, a PreferencesManager, a DeviceInfoProvider and a Context into a
 * RemoteConfig. The class holds the module and one provider per input. Each get() resolves every
 * provider in argument order and forwards the results to the static method. That method constructs
 * the RemoteConfigImpl directly instead of asking the module.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RemoteConfig from four bindings. Every get() resolves all four and builds a new
 * RemoteConfigImpl, so nothing here makes repeated calls share one instance.
 */
public final class MetricModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final MetricModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this holds a Provider<DeviceInfoProvider>; calling get() on it yields the
   * DeviceInfoProvider itself, which then goes to RemoteConfigImpl.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<Context> contextProvider;

  /**
   * No argument is checked here; a null provider fails only when get() first calls it.
   */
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
    // Resolution runs left to right: ApiService, PreferencesManager, DeviceInfoProvider, Context.
    // An exception from any provider stops the call before the later ones are asked and before
    // RemoteConfigImpl is built.
    return provideRemoteConfig(module, apiServiceProvider.get(), preferencesManagerProvider.get(), deviceInfoProvider.get(), contextProvider.get());
  }

  public static MetricModule_ProvideRemoteConfigFactory create(MetricModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<Context> contextProvider) {
    return new MetricModule_ProvideRemoteConfigFactory(module, apiServiceProvider, preferencesManagerProvider, deviceInfoProvider, contextProvider);
  }

  /**
   * MetricModule declares no remote config method, so the module instance goes unused and the
   * RemoteConfigImpl is built here from the given arguments.
   */
  public static RemoteConfig provideRemoteConfig(MetricModule instance, ApiService apiService,
      PreferencesManager preferencesManager, DeviceInfoProvider deviceInfoProvider,
      Context context) {
    // Because a constructor call never yields null, this check cannot throw here; any failure
    // comes from the RemoteConfigImpl constructor.
    return Preconditions.checkNotNull(new RemoteConfigImpl(apiService, preferencesManager, deviceInfoProvider, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
