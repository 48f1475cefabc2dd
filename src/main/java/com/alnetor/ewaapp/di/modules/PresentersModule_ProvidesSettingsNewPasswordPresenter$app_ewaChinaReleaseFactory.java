/*
 * Supplies the settings new-password presenter by combining a PresentersModule instance with six
 * collaborator providers. The constructor and create() only store references. Each get() resolves
 * every provider in parameter order and passes the values with the module to the static helper.
 * The helper calls the module method and turns a null result into an exception. Nothing is cached,
 * so every get() reaches the module again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory implements Factory<SettingsNewPasswordMvp.Presenter> {
  /**
   * Module instance whose method constructs the presenter; it is shared by all get() calls of this
   * factory.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider) {
    // Assignment only; providers stay unresolved until a presenter is requested.
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public SettingsNewPasswordMvp.Presenter get() {
    // All six providers are queried on every call, so three get() calls mean eighteen lookups and
    // three module calls.
    return providesSettingsNewPasswordPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get());
  }

  /**
   * Same as the constructor; the argument order must match the field order used by get().
   */
  public static PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider);
  }

  public static SettingsNewPasswordMvp.Presenter providesSettingsNewPasswordPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryManager,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
    // Can be called directly with resolved collaborators; a null from the module causes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSettingsNewPasswordPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, dictionaryManager, fieldsHelper, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
