/*
 * Supplies a LanguageInteractor that GlobalDomainModule assembles from a LanguageRepository and a
 * UserInteractor. Every get() resolves both through their providers, repository first, then passes
 * them with the stored module to the static method. That method delegates to the module and throws
 * a NullPointerException when the module returns null. The LanguageRepository input has the type
 * that the repository factory in this package supplies.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.LanguageInteractor;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLanguageInteractorFactory implements Factory<LanguageInteractor> {
  private final GlobalDomainModule module;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the references only; the providers are not called until get(), so building this factory
   * triggers no dependency lookup.
   */
  public GlobalDomainModule_ProvideLanguageInteractorFactory(GlobalDomainModule module,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public LanguageInteractor get() {
    // Arguments are evaluated left to right: a failure in the repository provider stops the call
    // before the UserInteractor is resolved.
    return provideLanguageInteractor(module, languageRepositoryProvider.get(), userInteractorProvider.get());
  }

  public static GlobalDomainModule_ProvideLanguageInteractorFactory create(
      GlobalDomainModule module,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new GlobalDomainModule_ProvideLanguageInteractorFactory(module, languageRepositoryProvider, userInteractorProvider);
  }

  public static LanguageInteractor provideLanguageInteractor(GlobalDomainModule instance,
      LanguageRepository languageRepository, UserInteractor userInteractor) {
    return Preconditions.checkNotNull(instance.provideLanguageInteractor(languageRepository, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
