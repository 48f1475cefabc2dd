/*
 * Supplies LoginRepository objects by taking an ApiService and a QdslHelper from their providers
 * and passing them to GlobalDomainModule.provideLoginRepository. get() serves callers that go
 * through the Factory interface, create() builds the factory from the module and both providers,
 * and the static provideLoginRepository makes the module call and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final GlobalDomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  public GlobalDomainModule_ProvideLoginRepositoryFactory(GlobalDomainModule module,
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public LoginRepository get() {
    // Every call resolves both providers again and calls the module again, since no field here
    // caches the repository.
    return provideLoginRepository(module, apiServiceProvider.get(), qdslHelperProvider.get());
  }

  public static GlobalDomainModule_ProvideLoginRepositoryFactory create(GlobalDomainModule module,
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new GlobalDomainModule_ProvideLoginRepositoryFactory(module, apiServiceProvider, qdslHelperProvider);
  }

  public static LoginRepository provideLoginRepository(GlobalDomainModule instance,
      ApiService apiService, QdslHelper qdslHelper) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideLoginRepository(apiService, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
