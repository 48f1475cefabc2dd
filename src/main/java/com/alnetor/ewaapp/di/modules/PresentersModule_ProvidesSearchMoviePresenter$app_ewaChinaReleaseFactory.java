/*
 * Supplies SearchMovieMvp.Presenter objects through Dagger's Factory interface by calling the
 * search-movie provides method on PresentersModule with seven resolved dependencies. Compared with
 * the detail-screen factories, the dependency set adds an EventsLogger. create or the constructor
 * keeps the module and the providers. get resolves them all and passes them through the static
 * helper, which enforces a non-null result. No instance is kept, so every get runs the module
 * method once more.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchMovieMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSearchMoviePresenter$app_ewaChinaReleaseFactory implements Factory<SearchMovieMvp.Presenter> {
  /**
   * Receiver for the provides call; it must not be null when get runs, since it is dereferenced in
   * the static helper.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Source of the EventsLogger given to the search presenter; it is resolved last on every get.
   */
  private final Provider<EventsLogger> eventsLoggerProvider;

  public PresentersModule_ProvidesSearchMoviePresenter$app_ewaChinaReleaseFactory(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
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
  public SearchMovieMvp.Presenter get() {
    // Arguments are evaluated left to right, so the providers run in field order and a throwing
    // provider prevents the later ones and the module call.
    return providesSearchMoviePresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), eventsLoggerProvider.get());
  }

  public static PresentersModule_ProvidesSearchMoviePresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    // Plain construction with no validation; a null provider is only noticed when get dereferences
    // it.
    return new PresentersModule_ProvidesSearchMoviePresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, eventsLoggerProvider);
  }

  /**
   * Builds the presenter from instances already in hand; both get and direct callers go through
   * this single null check.
   */
  public static SearchMovieMvp.Presenter providesSearchMoviePresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient,
      PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      EventsLogger eventsLogger) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this text if the
    // module method returns null.
    return Preconditions.checkNotNull(instance.providesSearchMoviePresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
