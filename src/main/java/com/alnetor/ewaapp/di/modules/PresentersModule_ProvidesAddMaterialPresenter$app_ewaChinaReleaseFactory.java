/*
 * Supplies the AddMaterialMvp.Presenter by gathering seven collaborators: ApiClient,
 * PreferencesManager, DbProviderFactory, DictionaryInteractor, FieldsHelper, QdslHelper and
 * FavouritesRepository. These are passed to
 * PresentersModule.providesAddMaterialPresenter$app_ewaChinaRelease. The constructor or create
 * stores the module and the providers. get() resolves all seven and calls the module every time,
 * so this class holds no presenter between calls. The static method lets callers that already hold
 * the instances build the presenter under the same non-null rule.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.AddMaterialMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesAddMaterialPresenter$app_ewaChinaReleaseFactory implements Factory<AddMaterialMvp.Presenter> {
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Unlike the episode list presenter factory, this one also needs a FavouritesRepository, which
   * is passed last to the module.
   */
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  /**
   * All seven providers have distinct types, so a swapped argument does not type-check, unlike the
   * interceptor providers of the OkHttpClient factory.
   */
  public PresentersModule_ProvidesAddMaterialPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public AddMaterialMvp.Presenter get() {
    // Every call resolves all seven providers in declaration order before the module runs. An
    // exception from any of them leaves get() with no presenter built.
    return providesAddMaterialPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), favouritesRepositoryProvider.get());
  }

  /**
   * This is the static counterpart of the constructor: it stores the same references and resolves
   * nothing.
   */
  public static PresentersModule_ProvidesAddMaterialPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new PresentersModule_ProvidesAddMaterialPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, favouritesRepositoryProvider);
  }

  public static AddMaterialMvp.Presenter providesAddMaterialPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor interactor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      FavouritesRepository favouritesRepository) {
    // A null presenter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAddMaterialPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, favouritesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
