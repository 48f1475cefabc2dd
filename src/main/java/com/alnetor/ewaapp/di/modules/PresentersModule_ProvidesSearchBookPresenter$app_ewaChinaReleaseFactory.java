/*
 * Supplies a SearchBookMvp.Presenter by forwarding to the same-named PresentersModule method. It
 * stores the module and eight Providers: the six shared with the other presenter factories plus
 * EventsLogger and ErrorHandler. Nothing is resolved at construction. Each get() pulls one value
 * from every Provider in argument order and passes them through the static helper, which calls the
 * module and throws if the result is null. Adding or reordering a dependency means updating the
 * fields, the constructor, create(), get() and the helper together.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory
    implements Factory<SearchBookMvp.Presenter> {
  /**
   * The module instance invoked on every get() to produce the presenter.
   */
  private final PresentersModule module;

  /**
   * Each Provider field is resolved lazily inside get(), so building this factory creates none of
   * the eight dependencies.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Together with the ErrorHandler provider below, one of the two dependencies beyond the set the
   * other presenter factories share; both are passed last, in this order.
   */
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores all nine arguments as given without validation; a null module or provider fails only
   * when get() is first called.
   */
  public PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Fetches fresh values from all eight providers on every call and caches nothing. Arguments are
   * evaluated left to right, so a failing provider early in the list prevents the EventsLogger and
   * ErrorHandler providers from being queried and the module from being called.
   */
  @Override
  public SearchBookMvp.Presenter get() {
    return providesSearchBookPresenter$app_ewaChinaRelease(
        module,
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get(),
        eventsLoggerProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, adding no checks or caching.
   */
  public static PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory create(
      PresentersModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory(
        module,
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider,
        eventsLoggerProvider,
        errorHandlerProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, without going through
   * Providers. When the module method returns null, Preconditions.checkNotNull throws a
   * NullPointerException with this message, so get() never returns null.
   */
  public static SearchBookMvp.Presenter providesSearchBookPresenter$app_ewaChinaRelease(
      PresentersModule instance,
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper,
      EventsLogger eventsLogger,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(
        instance.providesSearchBookPresenter$app_ewaChinaRelease(
            apiClient,
            preferencesManager,
            dbProviderFactory,
            interactor,
            fieldsHelper,
            qdslHelper,
            eventsLogger,
            errorHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
