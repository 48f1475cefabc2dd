/*
 * Creates ModelConverter objects for Dagger from a single PreferencesManager provider. get asks
 * that provider each time and passes the result to newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.data.database.realm;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelConverter_Factory implements Factory<ModelConverter> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ModelConverter_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ModelConverter get() {
    // Every call returns a new ModelConverter, since this class keeps no cached instance.
    return newInstance(preferencesManagerProvider.get());
  }

  public static ModelConverter_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ModelConverter_Factory(preferencesManagerProvider);
  }

  public static ModelConverter newInstance(PreferencesManager preferencesManager) {
    return new ModelConverter(preferencesManager);
  }
}
