/*
 * Supplies the search-words presenter to the dependency graph by pairing a PresentersModule
 * instance with seven providers for its collaborators. Building the factory through the
 * constructor or create() only stores references, and nothing is resolved until get() runs. Each
 * get() pulls one value from every provider, in the order of the module method's parameters, and
 * hands them with the module to the static helper. The helper calls the module's method and
 * rejects a null result. No presenter is cached here, so any reuse depends on the providers and
 * the module method.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory implements Factory<SearchWordsMvp.Presenter> {
  /**
   * The module whose instance method builds the presenter; it is held for the factory's lifetime
   * and used by every get() call.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    // Only references are stored; no provider is queried until get().
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SearchWordsMvp.Presenter get() {
    // Each call resolves all seven providers afresh and calls the module once, so two get() calls
    // mean fourteen provider lookups and two module calls, with nothing kept between them.
    return providesSearchWordsPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), eventsLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module, Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, eventsLoggerProvider);
  }

  public static SearchWordsMvp.Presenter providesSearchWordsPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryManager,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper, EventsLogger eventsLogger) {
    // Usable without a factory when the collaborators are already at hand; if the module returns
    // null, checkNotNull throws a NullPointerException with this message instead of passing null
    // on.
    return Preconditions.checkNotNull(instance.providesSearchWordsPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, dictionaryManager, fieldsHelper, qdslHelper, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
