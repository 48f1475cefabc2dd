/*
 * Adapts OnBoardingModule.provideChooseLanguageService to Dagger's Factory interface. get() takes
 * an ApiService from the provider and runs it through the static helper, which calls the module
 * and refuses a null result. A new adapter object is produced on every get() call.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.ChooseLanguageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideChooseLanguageServiceFactory implements
    Factory<ChooseLanguageService> {
  private final OnBoardingModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Stores the module and provider only; ApiService is not requested until get().
   */
  public OnBoardingModule_ProvideChooseLanguageServiceFactory(OnBoardingModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChooseLanguageService get() {
    return provideChooseLanguageService(module, apiServiceProvider.get());
  }

  public static OnBoardingModule_ProvideChooseLanguageServiceFactory create(OnBoardingModule module,
      Provider<ApiService> apiServiceProvider) {
    return new OnBoardingModule_ProvideChooseLanguageServiceFactory(module, apiServiceProvider);
  }

  public static ChooseLanguageService provideChooseLanguageService(OnBoardingModule instance,
      ApiService apiService) {
    // A null return from the module raises NullPointerException with this message, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideChooseLanguageService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
