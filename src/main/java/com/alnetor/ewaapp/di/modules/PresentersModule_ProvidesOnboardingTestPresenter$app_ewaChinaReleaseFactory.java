/*
 * Supplies OxfordTestMvp.Presenter objects through Dagger's Factory interface by forwarding six
 * resolved dependencies to the onboarding-test provides method on PresentersModule. create or the
 * constructor stores the module and its providers. Each get call resolves every provider, invokes
 * the module through the static helper and fails on a null result. Nothing is cached, so repeated
 * get calls run the module method repeatedly.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.OxfordTestMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesOnboardingTestPresenter$app_ewaChinaReleaseFactory implements Factory<OxfordTestMvp.Presenter> {
  /**
   * Instance whose provides method builds the presenter; a null module makes get fail with a
   * NullPointerException inside the static helper.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public PresentersModule_ProvidesOnboardingTestPresenter$app_ewaChinaReleaseFactory(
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

  @Override
  public OxfordTestMvp.Presenter get() {
    // Providers are called left to right in declaration order; an exception from any of them stops
    // the build before the module method runs.
    return providesOnboardingTestPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get());
  }

  public static PresentersModule_ProvidesOnboardingTestPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    // Stores the providers without checking them, so problems with a provider appear only when get
    // is first called.
    return new PresentersModule_ProvidesOnboardingTestPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the presenter directly, skipping the
   * providers.
   */
  public static OxfordTestMvp.Presenter providesOnboardingTestPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient,
      PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
    // A null return from the module is turned into a NullPointerException with this message
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.providesOnboardingTestPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
