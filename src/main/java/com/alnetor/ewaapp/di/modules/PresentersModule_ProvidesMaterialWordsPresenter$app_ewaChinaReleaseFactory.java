/*
 * Supplies a MaterialWordsMvp.Presenter by forwarding to the matching PresentersModule method. The
 * factory stores the module and seven Providers, one more than the sibling learning factories, for
 * PronunciationPlayerManager. On each get() every Provider is resolved in argument order, ending
 * with that player manager. The values pass through the static helper, which calls the module and
 * rejects a null presenter. The argument order in get(), the static helper and the module call
 * must stay in step; all seven types differ, so a mismatch fails to compile.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.MaterialWordsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesMaterialWordsPresenter$app_ewaChinaReleaseFactory
    implements Factory<MaterialWordsMvp.Presenter> {
  /**
   * Module whose method is called on every get() to build the presenter.
   */
  private final PresentersModule module;

  /**
   * Like the other Providers, this one is resolved only inside get(), so constructing the factory
   * has no side effects on the dependencies.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * The extra dependency that sets this factory apart from the six-provider ones; it is passed
   * last, both here and to the module.
   */
  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  /**
   * Copies all eight arguments into fields without validation; a null one leads to a
   * NullPointerException once get() runs.
   */
  public PresentersModule_ProvidesMaterialWordsPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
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

  /**
   * Each call fetches fresh values from all seven providers and retains none. If one provider
   * throws, the later ones, including the pronunciation player provider, are never queried and no
   * presenter is built.
   */
  @Override
  public MaterialWordsMvp.Presenter get() {
    return providesMaterialWordsPresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get(),
        pronunciationPlayerManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same eight parameters and nothing added.
   */
  public static PresentersModule_ProvidesMaterialWordsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    return new PresentersModule_ProvidesMaterialWordsPresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider,
        pronunciationPlayerManagerProvider);
  }

  /**
   * Builds the presenter from already-resolved dependencies, bypassing Providers. A null from the
   * module is turned into a NullPointerException with this message by Preconditions.checkNotNull.
   */
  public static MaterialWordsMvp.Presenter providesMaterialWordsPresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper,
      PronunciationPlayerManager pronunciationPlayerManager) {
    return Preconditions.checkNotNull(
        instance.providesMaterialWordsPresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            pronunciationPlayerManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
