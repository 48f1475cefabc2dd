/*
 * Supplies MaterialDetailsMvp.Presenter objects through Dagger's Factory interface by passing
 * eight resolved dependencies to the matching provides method on PresentersModule. The
 * constructor, or create, stores the module and one Provider for each dependency. get then asks
 * every Provider for its value and hands the results to the static helper. That helper calls the
 * module and rejects a null result. No presenter is cached here, so each get call runs the module
 * method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.VideoSamplesRepository;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesMovieDetailsPresenter$app_ewaChinaReleaseFactory implements Factory<MaterialDetailsMvp.Presenter> {
  /**
   * Receiver of the instance provides method; it must be non-null by the time get runs, because
   * the static helper dereferences it.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  /**
   * Supplies the VideoSamplesRepository passed last to the module method; it is resolved after the
   * favourites repository on every get.
   */
  private final Provider<VideoSamplesRepository> sampesRepositoryProvider;

  public PresentersModule_ProvidesMovieDetailsPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<VideoSamplesRepository> sampesRepositoryProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.sampesRepositoryProvider = sampesRepositoryProvider;
  }

  @Override
  public MaterialDetailsMvp.Presenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the later providers are not called and no presenter is built.
    return providesMovieDetailsPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), favouritesRepositoryProvider.get(), sampesRepositoryProvider.get());
  }

  public static PresentersModule_ProvidesMovieDetailsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<VideoSamplesRepository> sampesRepositoryProvider) {
    // Same as calling the constructor; the providers are stored as given with no null check, so a
    // missing provider only shows up as a failure when get runs.
    return new PresentersModule_ProvidesMovieDetailsPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, favouritesRepositoryProvider, sampesRepositoryProvider);
  }

  /**
   * Takes already-resolved instances, so a caller can build the presenter without a Factory
   * object; get delegates here after resolving its providers.
   */
  public static MaterialDetailsMvp.Presenter providesMovieDetailsPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient,
      PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      FavouritesRepository favouritesRepository, VideoSamplesRepository sampesRepository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // the module returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.providesMovieDetailsPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, favouritesRepository, sampesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
