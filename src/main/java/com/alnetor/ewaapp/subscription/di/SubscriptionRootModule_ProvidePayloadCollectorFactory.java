/*
 * Supplies a PayloadCollector by passing an Android Context, the preferences manager and the
 * device info provider to SubscriptionRootModule. The providers are stored at construction and
 * only resolved inside get(). The static providePayloadCollector does the module call plus a null
 * check, and both get() and direct callers go through it. Each get() yields whatever the module
 * returns on that call.
 */
package com.alnetor.ewaapp.subscription.di;

import android.content.Context;

import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvidePayloadCollectorFactory implements Factory<PayloadCollector> {
  private final SubscriptionRootModule module;

  /**
   * Context is obtained from the graph each time rather than stored, so the collector receives the
   * instance the graph binds at call time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  public SubscriptionRootModule_ProvidePayloadCollectorFactory(
      SubscriptionRootModule module, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public PayloadCollector get() {
    // The three providers are resolved in the order context, preferences, device info before the
    // module is invoked.
    return providePayloadCollector(module, contextProvider.get(), preferencesManagerProvider.get(), deviceInfoProvider.get());
  }

  public static SubscriptionRootModule_ProvidePayloadCollectorFactory create(
      SubscriptionRootModule module, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new SubscriptionRootModule_ProvidePayloadCollectorFactory(module, contextProvider, preferencesManagerProvider, deviceInfoProvider);
  }

  public static PayloadCollector providePayloadCollector(SubscriptionRootModule module,
      Context context, PreferencesManager preferencesManager,
      DeviceInfoProvider deviceInfoProvider) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providePayloadCollector(context, preferencesManager, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
