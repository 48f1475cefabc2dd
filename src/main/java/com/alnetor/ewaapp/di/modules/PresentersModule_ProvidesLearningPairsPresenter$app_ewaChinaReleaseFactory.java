/*
 * Supplies a LearningPairsMvp.Presenter by forwarding to the matching PresentersModule method.
 * Construction only records the module and six Providers. Each get() resolves those Providers one
 * by one and hands the values to the static helper. The helper invokes the module and fails on a
 * null result, so injection sites never receive null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory
    implements Factory<LearningPairsMvp.Presenter> {
  /**
   * The module instance that actually builds the presenter; every get() reaches its method again.
   */
  private final PresentersModule module;

  /**
   * Each provider is kept lazily and queried only inside get(), never during construction.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Keeps the references without checking them; a null argument fails later, at the first get().
   */
  public PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  /**
   * Asks each provider for a fresh value per call and keeps no result, so whether repeated calls
   * share an instance is not decided in this class. An exception from any provider stops the call
   * before the module method runs.
   */
  @Override
  public LearningPairsMvp.Presenter get() {
    return providesLearningPairsPresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get());
  }

  /**
   * Same as calling the constructor directly; it exists as a static factory entry point.
   */
  public static PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesLearningPairsPresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider);
  }

  /**
   * Usable without Providers when the six dependencies are already in hand. A null from the module
   * method makes checkNotNull throw a NullPointerException with this message instead of returning
   * it.
   */
  public static LearningPairsMvp.Presenter providesLearningPairsPresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper) {
    return Preconditions.checkNotNull(
        instance.providesLearningPairsPresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
