/*
 * Supplies the word-selection presenter from a WordSelectionModule instance and eight collaborator
 * providers, including one for the WordSelectionRepository. The constructor and create() store the
 * references unchanged. Each get() resolves every provider in the module method's parameter order,
 * with the repository last. It then calls the static helper, which invokes the module and rejects
 * a null result. No presenter is kept, so repeated get() calls repeat the full resolution.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory implements Factory<WordSelectionMvp.Presenter> {
  /**
   * Module instance that owns the presenter-building method; it is used by every get() call.
   */
  private final WordSelectionModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Unlike the PresentersModule factories in this package, this factory also takes a repository
   * provider, resolved last and passed as the final argument.
   */
  private final Provider<WordSelectionRepository> repositoryProvider;

  public WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory(
      WordSelectionModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<WordSelectionRepository> repositoryProvider) {
    // Stores references only; no collaborator is created at construction time.
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordSelectionMvp.Presenter get() {
    // Every call queries all eight providers, so two get() calls mean sixteen lookups and two
    // module calls.
    return providesWordSelectionUpdPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the arguments must keep the same order.
   */
  public static WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory create(
      WordSelectionModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<WordSelectionRepository> repositoryProvider) {
    return new WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, repositoryProvider);
  }

  public static WordSelectionMvp.Presenter providesWordSelectionUpdPresenter$app_ewaChinaRelease(
      WordSelectionModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper, WordSelectionRepository repository) {
    // Callable directly with ready collaborators; a null from the module is turned into a
    // NullPointerException with this message rather than returned.
    return Preconditions.checkNotNull(instance.providesWordSelectionUpdPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
