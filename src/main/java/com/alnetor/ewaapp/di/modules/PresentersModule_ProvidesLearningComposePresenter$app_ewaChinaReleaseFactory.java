/*
 * Supplies a LearningComposeMvp.Presenter to Dagger by delegating to the PresentersModule method
 * of the same name. The constructor or create() stores the module and six Providers without
 * resolving them. Each get() call pulls one value from every Provider in argument order and passes
 * them to the static helper. The helper calls the module method and refuses a null result, so
 * get() yields either a non-null presenter or an exception.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory
    implements Factory<LearningComposeMvp.Presenter> {
  /**
   * Module whose provides method builds the presenter; it is held by reference and invoked again
   * on every get().
   */
  private final PresentersModule module;

  /**
   * The Providers stay unresolved until this factory's get() runs, so building the factory
   * constructs none of the dependencies.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Stores the arguments as given without null checks; a null module or provider only shows up as
   * a NullPointerException on the first get().
   */
  public PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory(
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
   * Java evaluates arguments left to right, so if an early provider throws, the later ones are
   * never asked and the module is not called. Nothing is cached here, so sharing a presenter
   * across calls depends on the module and providers.
   */
  @Override
  public LearningComposeMvp.Presenter get() {
    return providesLearningComposePresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no validation or caching.
   */
  public static PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesLearningComposePresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the presenter without Providers.
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below when the
   * module method returns null.
   */
  public static LearningComposeMvp.Presenter providesLearningComposePresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper) {
    return Preconditions.checkNotNull(
        instance.providesLearningComposePresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
