/*
 * Builds ModelConverter objects for Dagger from a PreferencesManager provider held since
 * construction; create() wraps the provider, and newInstance() calls the constructor directly.
 */
package com.alnetor.ewaapp.database;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelConverter_Factory implements Factory<ModelConverter> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public ModelConverter_Factory(Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public ModelConverter get() {
    // The preferences manager is requested on each get(), so whether converters share one depends
    // on that provider's scope.
    return newInstance(mPreferencesManagerProvider.get());
  }

  public static ModelConverter_Factory create(
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new ModelConverter_Factory(mPreferencesManagerProvider);
  }

  public static ModelConverter newInstance(PreferencesManager mPreferencesManager) {
    return new ModelConverter(mPreferencesManager);
  }
}
