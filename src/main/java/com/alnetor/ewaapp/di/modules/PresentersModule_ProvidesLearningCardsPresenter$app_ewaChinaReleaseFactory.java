/*
 * Supplies the LearningCardsMvp presenter, built by PresentersModule from an API client,
 * preferences, a database provider factory, a dictionary interactor, fields and QDSL helpers and a
 * pronunciation player manager. The wiring matches the other two presenter factories: providers
 * are stored at construction, resolved in order on each get(), and passed to the module, whose
 * result is checked for null. No instance survives between calls, so the module decides whether a
 * presenter is reused.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory implements Factory<LearningCardsMvp.Presenter> {
  /**
   * If this is null, the first get() fails when the builder method is invoked on it, after all
   * seven providers have already been resolved.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  /**
   * Assignment only; dependency resolution is deferred to get().
   */
  public PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.pronunciationPlayerManagerProvider = pronunciationPlayerManagerProvider;
  }

  @Override
  public LearningCardsMvp.Presenter get() {
    // Resolves the seven dependencies in declaration order and builds a presenter through the
    // module. Calling it twice resolves everything twice.
    return providesLearningCardsPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), pronunciationPlayerManagerProvider.get());
  }

  /**
   * Builds an identical factory to the constructor; providers stay unresolved until get().
   */
  public static PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    return new PresentersModule_ProvidesLearningCardsPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, pronunciationPlayerManagerProvider);
  }

  public static LearningCardsMvp.Presenter providesLearningCardsPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor interactor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      PronunciationPlayerManager pronunciationPlayerManager) {
    // A null from the module raises a NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(instance.providesLearningCardsPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, pronunciationPlayerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
