/*
 * Builds StubPresenter instances for Dagger. The factory holds one Provider per constructor
 * dependency. On each get() it asks every provider for a value and passes those values to the
 * StubPresenter constructor. create() builds the factory from providers, while newInstance()
 * builds a presenter directly from ready values. Because get() goes through newInstance(), both
 * paths end in the same constructor call.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new StubPresenter. Whether its dependencies are shared between presenters
 * depends only on what each provider returns.
 */
public final class StubPresenter_Factory implements Factory<StubPresenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * The providers are stored in the same order as StubPresenter's constructor parameters, and
   * get() relies on that pairing.
   */
  public StubPresenter_Factory(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public StubPresenter get() {
    // Providers are queried at call time rather than when the factory is built, so every presenter
    // sees whatever each provider yields at that moment.
    return newInstance(
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get());
  }

  public static StubPresenter_Factory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider) {
    return new StubPresenter_Factory(
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider);
  }

  public static StubPresenter newInstance(
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor dictionaryInteractor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper) {
    return new StubPresenter(
        apiClient,
        preferencesManager,
        dbProviderFactory,
        dictionaryInteractor,
        fieldsHelper,
        qdslHelper);
  }
}
