/*
 * Supplies a KnockerInteractor by delegating to SubscriptionRootModule, passing it app info,
 * remote config and preferences pulled from providers. The constructor only stores the module and
 * the providers. get() resolves each provider at call time, not at construction, and hands the
 * results to the static provideKnockerManager. Callers that already hold the three dependencies
 * can call that static method directly. It rejects a null result, so no consumer receives null
 * from this factory.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideKnockerManagerFactory implements Factory<KnockerInteractor> {
  /**
   * Module whose provideKnockerManager builds the result; it is kept so that every get() can call
   * it.
   */
  private final SubscriptionRootModule module;

  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SubscriptionRootModule_ProvideKnockerManagerFactory(
      SubscriptionRootModule module, Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public KnockerInteractor get() {
    // Nothing is cached here, so each call resolves the three providers in argument order and asks
    // the module for a new result.
    return provideKnockerManager(module, appInfoProvider.get(), remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  public static SubscriptionRootModule_ProvideKnockerManagerFactory create(
      SubscriptionRootModule module, Provider<AppInfoProvider> appInfoProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SubscriptionRootModule_ProvideKnockerManagerFactory(module, appInfoProvider, remoteConfigUseCaseProvider, preferencesManagerProvider);
  }

  public static KnockerInteractor provideKnockerManager(
      SubscriptionRootModule module, AppInfoProvider appInfoProvider,
      RemoteConfigUseCase remoteConfigUseCase, PreferencesManager preferencesManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so a broken module fails here rather than later in a consumer.
    return Preconditions.checkNotNull(module.provideKnockerManager(appInfoProvider, remoteConfigUseCase, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
