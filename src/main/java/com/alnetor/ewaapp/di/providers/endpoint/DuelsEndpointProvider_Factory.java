/*
 * Dagger factory that supplies DuelsEndpointProvider instances, each built around a
 * PreferencesManager taken from the injected Provider. get() resolves the preferences manager at
 * call time and passes it to newInstance, which runs the constructor every time, so this class
 * itself caches nothing.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuelsEndpointProvider_Factory implements Factory<DuelsEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DuelsEndpointProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DuelsEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static DuelsEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new DuelsEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static DuelsEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new DuelsEndpointProvider(preferencesManager);
  }
}
