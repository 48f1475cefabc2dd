/*
 * Dagger factory for WordcraftEndpointProvider: get() fetches a PreferencesManager from the stored
 * Provider and passes it to newInstance, which calls the constructor, so each get() returns a
 * separate object.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordcraftEndpointProvider_Factory implements Factory<WordcraftEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public WordcraftEndpointProvider_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public WordcraftEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only captures the Provider and resolves nothing until
   * get() is called.
   */
  public static WordcraftEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new WordcraftEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static WordcraftEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new WordcraftEndpointProvider(preferencesManager);
  }
}
