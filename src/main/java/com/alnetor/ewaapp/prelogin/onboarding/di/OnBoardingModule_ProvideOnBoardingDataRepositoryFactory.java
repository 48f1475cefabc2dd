/*
 * Adapts OnBoardingModule.provideOnBoardingDataRepository to Dagger's Factory interface. get()
 * obtains an OnBoardingService from its provider and passes it with the module to the static
 * helper. The helper calls the module method and fails on null, and nothing is cached between
 * calls.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.prelogin.onboarding.data.net.OnBoardingService;
import com.alnetor.ewaapp.prelogin.onboarding.domain.OnBoardingDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideOnBoardingDataRepositoryFactory implements
    Factory<OnBoardingDataRepository> {
  private final OnBoardingModule module;

  /**
   * Supplies the OnBoardingService; this is the repository's only input.
   */
  private final Provider<OnBoardingService> serviceProvider;

  public OnBoardingModule_ProvideOnBoardingDataRepositoryFactory(OnBoardingModule module,
      Provider<OnBoardingService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnBoardingDataRepository get() {
    return provideOnBoardingDataRepository(module, serviceProvider.get());
  }

  public static OnBoardingModule_ProvideOnBoardingDataRepositoryFactory create(
      OnBoardingModule module, Provider<OnBoardingService> serviceProvider) {
    return new OnBoardingModule_ProvideOnBoardingDataRepositoryFactory(module, serviceProvider);
  }

  /**
   * Static path for callers holding the module and service directly, with no provider involved.
   */
  public static OnBoardingDataRepository provideOnBoardingDataRepository(OnBoardingModule instance,
      OnBoardingService onBoardingService) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideOnBoardingDataRepository(onBoardingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
