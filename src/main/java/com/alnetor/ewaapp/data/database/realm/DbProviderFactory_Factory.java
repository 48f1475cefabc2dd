/*
 * Supplies DbProviderFactory instances, each built from a ModelConverter and a PreferencesManager
 * fetched from their providers at the moment get is called. create wraps the two providers, and
 * newInstance builds the object directly from values the caller already has.
 */
package com.alnetor.ewaapp.data.database.realm;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbProviderFactory_Factory implements Factory<DbProviderFactory> {
  private final Provider<ModelConverter> modelConverterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DbProviderFactory_Factory(Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.modelConverterProvider = modelConverterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DbProviderFactory get() {
    // ModelConverter is resolved before PreferencesManager, and because ModelConverter itself
    // needs a PreferencesManager, both may draw on the same binding.
    return newInstance(modelConverterProvider.get(), preferencesManagerProvider.get());
  }

  public static DbProviderFactory_Factory create(
      Provider<ModelConverter> modelConverterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new DbProviderFactory_Factory(modelConverterProvider, preferencesManagerProvider);
  }

  public static DbProviderFactory newInstance(ModelConverter modelConverter,
      PreferencesManager preferencesManager) {
    return new DbProviderFactory(modelConverter, preferencesManager);
  }
}
