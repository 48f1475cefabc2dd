/*
 * Builds a DeviceInfoProvider from a Context and a PreferencesManager. Both inputs come from
 * providers that get() resolves on every call and passes, together with the stored AppModule, to
 * the static method. That method lets the module do the building and throws a NullPointerException
 * if it returns null. The factory keeps no result, so any sharing of one instance must come from
 * the providers or module.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoProvider$app_ewaChinaReleaseFactory implements Factory<DeviceInfoProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the three references; a null provider goes unnoticed until get() first calls it.
   */
  public AppModule_ProvideDeviceInfoProvider$app_ewaChinaReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    // Java evaluates arguments left to right, so the Context is resolved before the
    // PreferencesManager; if the first provider throws, the second is never asked.
    return provideDeviceInfoProvider$app_ewaChinaRelease(module, contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AppModule_ProvideDeviceInfoProvider$app_ewaChinaReleaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvideDeviceInfoProvider$app_ewaChinaReleaseFactory(module, contextProvider, preferencesManagerProvider);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider$app_ewaChinaRelease(AppModule instance, Context context,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.provideDeviceInfoProvider$app_ewaChinaRelease(context, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
