/*
 * Dagger factory that builds a DeviceInfoProvider by calling AppModule.provideDeviceInfoProvider
 * with a Context and a PreferencesManager. get pulls both from their providers and delegates to
 * the static method, which can also be called with values already in hand.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AppModule_ProvideDeviceInfoProviderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    // No caching here. Each get calls both providers and the module again, so any single-instance
    // behaviour must come from how a component wraps this factory.
    return provideDeviceInfoProvider(module, contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AppModule_ProvideDeviceInfoProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideDeviceInfoProviderFactory(module, contextProvider, preferencesManagerProvider);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider(AppModule instance, Context context,
      PreferencesManager preferencesManager) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideDeviceInfoProvider(context, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
