/*
 * Supplies SearchSerialMvp.Presenter objects through Dagger's Factory interface by forwarding
 * seven resolved dependencies to the search-serial provides method on PresentersModule. The wiring
 * matches the movie search factory, including the EventsLogger dependency. The module and the
 * providers are stored once. Each get resolves every provider and calls the static helper, which
 * calls the module and refuses a null result. No presenter is cached, so each get produces
 * whatever the module method returns on that call.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchSerialMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSearchSerialPresenter$app_ewaChinaReleaseFactory implements Factory<SearchSerialMvp.Presenter> {
  /**
   * The module whose instance method creates the presenter; if it is null, get fails with a
   * NullPointerException in the static helper.
   */
  private final PresentersModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Provides the EventsLogger passed as the final argument; it is fetched after the QdslHelper on
   * each get.
   */
  private final Provider<EventsLogger> eventsLoggerProvider;

  public PresentersModule_ProvidesSearchSerialPresenter$app_ewaChinaReleaseFactory(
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
  public SearchSerialMvp.Presenter get() {
    // Because Java evaluates these arguments in order, the providers are called in field order; if
    // any throws, the module is never invoked.
    return providesSearchSerialPresenter$app_ewaChinaRelease(module, apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), eventsLoggerProvider.get());
  }

  public static PresentersModule_ProvidesSearchSerialPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    // Same as the constructor; no argument is checked, so a null provider only causes a failure
    // later, inside get.
    return new PresentersModule_ProvidesSearchSerialPresenter$app_ewaChinaReleaseFactory(module, apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, eventsLoggerProvider);
  }

  /**
   * Static path for callers holding resolved dependencies; get also routes through here, so the
   * null check applies to both.
   */
  public static SearchSerialMvp.Presenter providesSearchSerialPresenter$app_ewaChinaRelease(
      PresentersModule instance, ApiClient apiClient,
      PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      EventsLogger eventsLogger) {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // consumers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providesSearchSerialPresenter$app_ewaChinaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
