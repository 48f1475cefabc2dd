/*
 * Dagger factory that wraps a Provider of PreferencesManager and, on each get(), builds a new
 * MainEndpointProvider from the manager that Provider returns.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainEndpointProvider_Factory implements Factory<MainEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainEndpointProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MainEndpointProvider get() {
    // The Provider is queried on every call, so whether the manager is shared depends on its own
    // binding, not on this factory.
    return newInstance(preferencesManagerProvider.get());
  }

  public static MainEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static MainEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new MainEndpointProvider(preferencesManager);
  }
}
