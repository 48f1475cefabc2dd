/*
 * Builds DbProviderFactory objects for Dagger from providers of a ModelConverter and a
 * PreferencesManager; get() resolves both and passes them to newInstance(), which performs the
 * constructor call and also serves callers that already hold the two values.
 */
package com.alnetor.ewaapp.database;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbProviderFactory_Factory implements Factory<DbProviderFactory> {
  private final Provider<ModelConverter> modelConverterProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public DbProviderFactory_Factory(Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.modelConverterProvider = modelConverterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public DbProviderFactory get() {
    // The converter is resolved before the preferences manager, matching the constructor's
    // argument order, and a new DbProviderFactory is made on every call.
    return newInstance(modelConverterProvider.get(), mPreferencesManagerProvider.get());
  }

  public static DbProviderFactory_Factory create(Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new DbProviderFactory_Factory(modelConverterProvider, mPreferencesManagerProvider);
  }

  public static DbProviderFactory newInstance(ModelConverter modelConverter,
      PreferencesManager mPreferencesManager) {
    return new DbProviderFactory(modelConverter, mPreferencesManager);
  }
}
