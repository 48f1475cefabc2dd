/*
 * Supplies a LearningTranslateMvp.Presenter by delegating to the PresentersModule method
 * providesLearningTranslationPresenter$app_ewaChinaRelease. The module and six Providers are
 * captured at construction and not resolved until get(). get() draws one value from each Provider
 * in argument order and routes them through the static helper. The helper calls the module and
 * throws instead of returning null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory
    implements Factory<LearningTranslateMvp.Presenter> {
  /**
   * Builds the presenter on every get(); this class only forwards to it.
   */
  private final PresentersModule module;

  /**
   * Held unresolved so that creating the factory does not create an ApiClient or any other
   * dependency.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Assigns the arguments directly with no checks; passing null defers the failure to get().
   */
  public PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory(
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
   * Resolves the six dependencies again on each call, left to right, and caches nothing. A
   * throwing provider aborts the call before the module is reached.
   */
  @Override
  public LearningTranslateMvp.Presenter get() {
    return providesLearningTranslationPresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get());
  }

  /**
   * Thin static wrapper over the constructor with identical parameters and no extra logic.
   */
  public static PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesLearningTranslationPresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider);
  }

  /**
   * Lets code with ready dependency instances obtain the presenter directly. If the module method
   * returns null, Preconditions.checkNotNull raises a NullPointerException with this message.
   */
  public static LearningTranslateMvp.Presenter providesLearningTranslationPresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper) {
    return Preconditions.checkNotNull(
        instance.providesLearningTranslationPresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
