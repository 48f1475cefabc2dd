/*
 * Supplies a ReleaseComplainMvp.Presenter by delegating to the PresentersModule method of the same
 * name. It records the module and six Providers up front and defers resolving them. Every get()
 * resolves each Provider in argument order and sends the values through the static helper. The
 * helper invokes the module method and throws on null, so injection never receives a missing
 * presenter.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesReleaseComplainPresenter$app_ewaChinaReleaseFactory
    implements Factory<ReleaseComplainMvp.Presenter> {
  /**
   * The object whose provides method produces the presenter; each get() calls it again.
   */
  private final PresentersModule module;

  /**
   * The Providers stay unresolved at construction, so no dependency is built until get() is
   * invoked.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Plain assignment of the arguments without null checks; a null argument only fails at get().
   */
  public PresentersModule_ProvidesReleaseComplainPresenter$app_ewaChinaReleaseFactory(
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
   * No value is stored between calls; all six providers are queried every time, left to right. An
   * exception from any of them ends the call before the module method executes.
   */
  @Override
  public ReleaseComplainMvp.Presenter get() {
    return providesReleaseComplainPresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get());
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static PresentersModule_ProvidesReleaseComplainPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new PresentersModule_ProvidesReleaseComplainPresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider);
  }

  /**
   * Gives callers holding concrete dependency instances a way to get the presenter without
   * Providers. Preconditions.checkNotNull converts a null module result into a
   * NullPointerException carrying this message.
   */
  public static ReleaseComplainMvp.Presenter providesReleaseComplainPresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper) {
    return Preconditions.checkNotNull(
        instance.providesReleaseComplainPresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
