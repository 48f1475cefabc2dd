/*
 * Supplies a SubscriptionRepository by passing the API service and a FieldsHelper to
 * SubscriptionRootModule. The constructor only stores the module and the two providers. Each get()
 * resolves both providers and goes through the static provideSubscriptionRepository, which runs
 * the module method and rejects a null result. The same static method serves callers that already
 * hold both dependencies.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final SubscriptionRootModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  public SubscriptionRootModule_ProvideSubscriptionRepositoryFactory(
      SubscriptionRootModule module, Provider<ApiService> apiServiceProvider,
      Provider<FieldsHelper> fieldsHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // The order is API service first, then FieldsHelper, and every call invokes the module anew
    // with no cached repository.
    return provideSubscriptionRepository(module, apiServiceProvider.get(), fieldsHelperProvider.get());
  }

  public static SubscriptionRootModule_ProvideSubscriptionRepositoryFactory create(
      SubscriptionRootModule module, Provider<ApiService> apiServiceProvider,
      Provider<FieldsHelper> fieldsHelperProvider) {
    return new SubscriptionRootModule_ProvideSubscriptionRepositoryFactory(module, apiServiceProvider, fieldsHelperProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(SubscriptionRootModule module,
      ApiService apiService, FieldsHelper fieldsHelper) {
    // If the module returns null, Preconditions throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(module.provideSubscriptionRepository(apiService, fieldsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
