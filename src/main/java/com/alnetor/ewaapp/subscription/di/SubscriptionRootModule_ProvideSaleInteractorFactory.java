/*
 * Supplies a SaleInteractor by handing the API service and the preferences manager to
 * SubscriptionRootModule. Both dependencies are held as providers and resolved only when get()
 * runs. get() forwards them to the static provideSaleInteractor, which callers holding ready
 * objects can also use and which refuses a null result from the module.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideSaleInteractorFactory implements Factory<SaleInteractor> {
  private final SubscriptionRootModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SubscriptionRootModule_ProvideSaleInteractorFactory(SubscriptionRootModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SaleInteractor get() {
    // Resolves the API service and then the preferences manager, and calls the module again each
    // time, since this class stores no result.
    return provideSaleInteractor(module, apiServiceProvider.get(), preferencesManagerProvider.get());
  }

  public static SubscriptionRootModule_ProvideSaleInteractorFactory create(
      SubscriptionRootModule module, Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SubscriptionRootModule_ProvideSaleInteractorFactory(module, apiServiceProvider, preferencesManagerProvider);
  }

  public static SaleInteractor provideSaleInteractor(SubscriptionRootModule module,
      ApiService apiService, PreferencesManager preferencesManager) {
    // checkNotNull converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSaleInteractor(apiService, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
