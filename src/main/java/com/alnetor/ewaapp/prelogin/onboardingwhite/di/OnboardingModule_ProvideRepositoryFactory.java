/*
 * Builds an OnboardingRepository from a preferences manager, the API service and remote config.
 * These are fetched from their providers on each get and handed to
 * OnboardingModule.provideRepository. The module's result is checked, so a null repository fails
 * at once rather than being returned.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideRepositoryFactory implements Factory<OnboardingRepository> {
  private final OnboardingModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public OnboardingModule_ProvideRepositoryFactory(OnboardingModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Providers are resolved in argument order on every call; this class caches nothing.
    return provideRepository(module, preferencesManagerProvider.get(), apiServiceProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static OnboardingModule_ProvideRepositoryFactory create(OnboardingModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new OnboardingModule_ProvideRepositoryFactory(module, preferencesManagerProvider, apiServiceProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Static form for callers that hold the three dependencies directly; get also routes through it.
   */
  public static OnboardingRepository provideRepository(OnboardingModule instance,
      PreferencesManager preferencesManager, ApiService apiService,
      RemoteConfigUseCase remoteConfigUseCase) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRepository(preferencesManager, apiService, remoteConfigUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
