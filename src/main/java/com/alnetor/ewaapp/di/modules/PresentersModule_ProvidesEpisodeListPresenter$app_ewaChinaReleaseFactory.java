/*
 * Supplies the EpisodeListMvp.Presenter by resolving ApiClient, PreferencesManager,
 * DbProviderFactory, DictionaryInteractor, FieldsHelper and QdslHelper. The six are passed to
 * PresentersModule.providesEpisodeListPresenter$app_ewaChinaRelease. The constructor or create
 * only stores the module and providers, and nothing is fetched until get(). Each get() resolves
 * all six again and calls the module, so this class holds no presenter between calls. The static
 * method lets a caller with ready instances build the presenter directly under the same non-null
 * rule.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.EpisodeListMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesEpisodeListPresenter$app_ewaChinaReleaseFactory implements Factory<EpisodeListMvp.Presenter> {
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Takes the same providers as the add material presenter factory except FavouritesRepository.
   * All have distinct types, so a wrong argument order does not type-check.
   */
  public PresentersModule_ProvidesEpisodeListPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public EpisodeListMvp.Presenter get() {
    // The providers are asked in parameter order, ApiClient first and QdslHelper last. An
    // exception from any of them propagates out of get() and no presenter is built.
    return providesEpisodeListPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The module must not be null, because the static method
   * calls a method on it when get() runs.
   */
  public static PresentersModule_ProvidesEpisodeListPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesEpisodeListPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider);
  }

  public static EpisodeListMvp.Presenter providesEpisodeListPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor interactor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEpisodeListPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
