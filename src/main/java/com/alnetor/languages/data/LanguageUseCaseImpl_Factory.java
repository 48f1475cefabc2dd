/*
 * Dagger Factory for LanguageUseCaseImpl: each get call builds a new instance with the repository
 * its provider returns at that moment.
 */
package com.alnetor.languages.data;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageUseCaseImpl_Factory implements Factory<LanguageUseCaseImpl> {
  private final Provider<? extends LanguageRepository> languageRepositoryProvider;

  public LanguageUseCaseImpl_Factory(Provider<? extends LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LanguageUseCaseImpl get() {
    // The provider is asked on every call, so the repository's own binding decides whether use
    // cases share one.
    return newInstance(languageRepositoryProvider.get());
  }

  public static LanguageUseCaseImpl_Factory create(
      Provider<? extends LanguageRepository> languageRepositoryProvider) {
    return new LanguageUseCaseImpl_Factory(languageRepositoryProvider);
  }

  // Builds directly from a repository already in hand, with no provider.
  public static LanguageUseCaseImpl newInstance(LanguageRepository languageRepository) {
    return new LanguageUseCaseImpl(languageRepository);
  }
}
