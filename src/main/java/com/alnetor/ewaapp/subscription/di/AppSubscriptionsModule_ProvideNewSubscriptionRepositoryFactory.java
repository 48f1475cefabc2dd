/*
 * Dagger Factory that supplies SubscriptionRepository. It stores the module and one Provider per
 * dependency, resolves all three on each get, and passes them to the module's provider method.
 * checkNotNull turns a null result into an error with the given message.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.subscription.data.net.SubscriptionPlansService;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSubscriptionsModule_ProvideNewSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final AppSubscriptionsModule module;

  private final Provider<SubscriptionPlansService> serviceProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AppSubscriptionsModule_ProvideNewSubscriptionRepositoryFactory(
      AppSubscriptionsModule module, Provider<SubscriptionPlansService> serviceProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Nothing is cached here, so each call resolves the providers again and asks the module for a
   * repository.
   */
  @Override
  public SubscriptionRepository get() {
    return provideNewSubscriptionRepository(module, serviceProvider.get(), fieldsHelperProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static constructor that keeps the providers unresolved until get is called.
   */
  public static AppSubscriptionsModule_ProvideNewSubscriptionRepositoryFactory create(
      AppSubscriptionsModule module, Provider<SubscriptionPlansService> serviceProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new AppSubscriptionsModule_ProvideNewSubscriptionRepositoryFactory(module, serviceProvider, fieldsHelperProvider, remoteConfigProvider);
  }

  /**
   * Lets callers build the repository from dependencies they already hold, applying the same null
   * check.
   */
  public static SubscriptionRepository provideNewSubscriptionRepository(
      AppSubscriptionsModule instance, SubscriptionPlansService subscriptionPlansService,
      FieldsHelper fieldsHelper, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideNewSubscriptionRepository(subscriptionPlansService, fieldsHelper, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
