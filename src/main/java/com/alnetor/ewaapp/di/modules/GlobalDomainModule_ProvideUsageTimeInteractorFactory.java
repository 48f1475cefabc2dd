/*
 * Produces a UsageTimeController by passing a PreferencesManager and an ApiService, both taken
 * from their providers, to GlobalDomainModule.provideUsageTimeInteractor. get() resolves the
 * providers and calls the static method, which calls the module and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUsageTimeInteractorFactory implements Factory<UsageTimeController> {
  private final GlobalDomainModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GlobalDomainModule_ProvideUsageTimeInteractorFactory(GlobalDomainModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UsageTimeController get() {
    // Each call resolves both providers again and asks the module for a new controller. Nothing is
    // cached in this factory.
    return provideUsageTimeInteractor(module, preferencesManagerProvider.get(), apiServiceProvider.get());
  }

  public static GlobalDomainModule_ProvideUsageTimeInteractorFactory create(
      GlobalDomainModule module, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    // The providers are only stored at this point, so no dependency is resolved until get() runs.
    return new GlobalDomainModule_ProvideUsageTimeInteractorFactory(module, preferencesManagerProvider, apiServiceProvider);
  }

  public static UsageTimeController provideUsageTimeInteractor(GlobalDomainModule instance,
      PreferencesManager preferencesManager, ApiService apiService) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null UsageTimeController.
    return Preconditions.checkNotNull(instance.provideUsageTimeInteractor(preferencesManager, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
