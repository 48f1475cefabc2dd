/*
 * Builds a DictionaryInteractor from InteractorsModule by passing it a DbProviderFactory, an
 * ApiClient and a QdslHelper, each taken from a Provider. This factory depends on ApiClient from
 * the api package, whereas the GlobalDomainModule factories here take ApiService from
 * data.network.api. get() resolves the three providers and calls the static method, which invokes
 * the module's providesDictionaryInteractor$app_ewaChinaRelease and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory implements Factory<DictionaryInteractor> {
  /**
   * The module is an InteractorsModule, not GlobalDomainModule, so this binding comes from a
   * separate module instance.
   */
  private final InteractorsModule module;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory(
      InteractorsModule module, Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<QdslHelper> qdslHelperProvider) {
    this.module = module;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public DictionaryInteractor get() {
    // The three providers are resolved in the order DbProviderFactory, ApiClient, QdslHelper, and
    // a new module call is made on every invocation.
    return providesDictionaryInteractor$app_ewaChinaRelease(module, dbProviderFactoryProvider.get(), apiClientProvider.get(), qdslHelperProvider.get());
  }

  public static InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory create(
      InteractorsModule module, Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<QdslHelper> qdslHelperProvider) {
    // Only stores its arguments, so none of the three providers is resolved until get() is called.
    return new InteractorsModule_ProvidesDictionaryInteractor$app_ewaChinaReleaseFactory(module, dbProviderFactoryProvider, apiClientProvider, qdslHelperProvider);
  }

  public static DictionaryInteractor providesDictionaryInteractor$app_ewaChinaRelease(
      InteractorsModule instance, DbProviderFactory dbProviderFactory, ApiClient apiClient,
      QdslHelper qdslHelper) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.providesDictionaryInteractor$app_ewaChinaRelease(dbProviderFactory, apiClient, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
