/*
 * Dagger factory for LearningEndpointProvider: the constructor or create() stores a Provider of
 * PreferencesManager, and each get() call asks that Provider for the manager and builds a fresh
 * LearningEndpointProvider through newInstance.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningEndpointProvider_Factory implements Factory<LearningEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LearningEndpointProvider_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LearningEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static LearningEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LearningEndpointProvider_Factory(preferencesManagerProvider);
  }

  /**
   * Also callable directly, skipping the Provider, when a PreferencesManager instance is already
   * at hand.
   */
  public static LearningEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new LearningEndpointProvider(preferencesManager);
  }
}
