/*
 * Supplies a QdslHelper from NetModule.providerQdslHelper$app_ewaChinaRelease, which takes a
 * PreferencesManager. get resolves that PreferencesManager from its provider and passes it with
 * the module to the static method, which delegates and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory implements Factory<QdslHelper> {
  private final NetModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory(NetModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public QdslHelper get() {
    // The PreferencesManager provider is queried on each call, and the module is asked for a
    // QdslHelper each time; nothing is stored between calls.
    return providerQdslHelper$app_ewaChinaRelease(module, preferencesManagerProvider.get());
  }

  public static NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory create(NetModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetModule_ProviderQdslHelper$app_ewaChinaReleaseFactory(module, preferencesManagerProvider);
  }

  public static QdslHelper providerQdslHelper$app_ewaChinaRelease(NetModule instance,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.providerQdslHelper$app_ewaChinaRelease(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
