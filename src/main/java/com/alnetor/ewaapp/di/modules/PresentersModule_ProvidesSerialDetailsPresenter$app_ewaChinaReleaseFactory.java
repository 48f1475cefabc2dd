/*
 * Supplies SerialDetailsMvp.Presenter objects through Dagger's Factory interface by passing six
 * resolved dependencies to the serial-details provides method on PresentersModule. The
 * constructor, or create, records the module and its providers. get resolves every provider, calls
 * the module through the static helper and fails if the result is null. Nothing is cached, so each
 * get calls the module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SerialDetailsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSerialDetailsPresenter$app_ewaChinaReleaseFactory implements Factory<SerialDetailsMvp.Presenter> {
  /**
   * Target of the instance provides call; it must be set to a non-null module before get is used.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public PresentersModule_ProvidesSerialDetailsPresenter$app_ewaChinaReleaseFactory(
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
  public SerialDetailsMvp.Presenter get() {
    // Providers are queried left to right in field order; a throwing provider aborts the call
    // before the module method runs.
    return providesSerialDetailsPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get());
  }

  public static PresentersModule_ProvidesSerialDetailsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    // Stores the providers exactly as passed, with no null check; errors surface on the first get.
    return new PresentersModule_ProvidesSerialDetailsPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider);
  }

  /**
   * Builds the presenter from dependencies already resolved; get delegates here, so there is a
   * single place where null is rejected.
   */
  public static SerialDetailsMvp.Presenter providesSerialDetailsPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient,
      PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSerialDetailsPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
