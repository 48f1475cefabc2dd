/*
 * Builds DashboardVideoPresenter objects from five providers held as fields. Each call to get()
 * pulls one value from every provider and hands them to newInstance in constructor order, so each
 * call yields a new presenter. create wraps a set of providers in a factory, and newInstance lets
 * callers build a presenter from dependencies they have already resolved.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo;

import com.alnetor.ewaapp.data.MaterialsRepository;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.database.ModelConverter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardVideoPresenter_Factory implements Factory<DashboardVideoPresenter> {
  /**
   * Providers are held rather than resolved values, so each dependency is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<MaterialsRepository> materialsRepositoryProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<ModelConverter> modelConverterProvider;

  private final Provider<SalesTimerInteractor> salesTimerInteractorProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public DashboardVideoPresenter_Factory(Provider<MaterialsRepository> materialsRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<ModelConverter> modelConverterProvider,
      Provider<SalesTimerInteractor> salesTimerInteractorProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.materialsRepositoryProvider = materialsRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.modelConverterProvider = modelConverterProvider;
    this.salesTimerInteractorProvider = salesTimerInteractorProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public DashboardVideoPresenter get() {
    // Providers are read in constructor order; a provider that returns a shared object gives every
    // presenter the same instance, while any other gives each presenter its own.
    return newInstance(
        materialsRepositoryProvider.get(), 
        prefManagerProvider.get(), 
        modelConverterProvider.get(), 
        salesTimerInteractorProvider.get(), 
        favouritesRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor but returns the concrete factory type, which, as a dagger
   * Factory, can also serve as a Provider of the presenter.
   */
  public static DashboardVideoPresenter_Factory create(
      Provider<MaterialsRepository> materialsRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<ModelConverter> modelConverterProvider,
      Provider<SalesTimerInteractor> salesTimerInteractorProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new DashboardVideoPresenter_Factory(materialsRepositoryProvider, prefManagerProvider, modelConverterProvider, salesTimerInteractorProvider, favouritesRepositoryProvider);
  }

  /**
   * Does no lookups or caching and passes its arguments to the constructor unchanged, so two calls
   * always give two separate presenters.
   */
  public static DashboardVideoPresenter newInstance(MaterialsRepository materialsRepository,
      PreferencesManager prefManager, ModelConverter modelConverter,
      SalesTimerInteractor salesTimerInteractor,
      FavouritesRepository favouritesRepository) {
    return new DashboardVideoPresenter(materialsRepository, prefManager, modelConverter, salesTimerInteractor, favouritesRepository);
  }
}
