/*
 * Creates OnboardingRecommendationsInteractorImpl from a repository provider and a language
 * use-case provider. get() resolves both providers on each call and passes them to newInstance.
 * Every call therefore yields a new interactor whose stored recommendations start empty, and a
 * later getRecommendations only sees data loaded through that same instance.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain;

import com.alnetor.ewa_core.language.LanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingRecommendationsInteractorImpl_Factory implements Factory<OnboardingRecommendationsInteractorImpl> {
  private final Provider<OnboardingRecommendationsRepository> repositoryProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public OnboardingRecommendationsInteractorImpl_Factory(
      Provider<OnboardingRecommendationsRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public OnboardingRecommendationsInteractorImpl get() {
    // Argument order follows the interactor constructor: repository first, then language use case.
    return newInstance(repositoryProvider.get(), languageUseCaseProvider.get());
  }

  public static OnboardingRecommendationsInteractorImpl_Factory create(
      Provider<OnboardingRecommendationsRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new OnboardingRecommendationsInteractorImpl_Factory(repositoryProvider, languageUseCaseProvider);
  }

  public static OnboardingRecommendationsInteractorImpl newInstance(
      OnboardingRecommendationsRepository repository, LanguageUseCase languageUseCase) {
    return new OnboardingRecommendationsInteractorImpl(repository, languageUseCase);
  }
}
