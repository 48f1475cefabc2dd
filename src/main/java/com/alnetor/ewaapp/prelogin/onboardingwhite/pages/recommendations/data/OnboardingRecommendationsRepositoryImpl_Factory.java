/*
 * Builds repository instances. Each get asks apiServiceProvider for an ApiService and passes it to
 * newInstance, which constructs a new repository. create is the static way to build the factory
 * itself.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingRecommendationsRepositoryImpl_Factory implements Factory<OnboardingRecommendationsRepositoryImpl> {
  // The ApiService is resolved on each get, not when the factory is made.
  private final Provider<ApiService> apiServiceProvider;

  public OnboardingRecommendationsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OnboardingRecommendationsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static OnboardingRecommendationsRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OnboardingRecommendationsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static OnboardingRecommendationsRepositoryImpl newInstance(ApiService apiService) {
    return new OnboardingRecommendationsRepositoryImpl(apiService);
  }
}
