/*
 * Builds a LanguageInteractorFacade from two dependencies. It fetches a UserInteractor and a
 * LanguageUseCase from their providers and passes both to the held GlobalDomainModule's
 * provideLanguageInterctorFacade. The spelling "Interctor" is part of the module method's name, so
 * this factory must keep it to compile. Both dependencies are resolved only when get() runs, and
 * the result is null-checked before it is returned.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLanguageInterctorFacadeFactory implements Factory<LanguageInteractorFacade> {
  private final GlobalDomainModule module;

  /**
   * Queried first in get(), before the language use case.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Queried second in get(), after the user interactor.
   */
  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public GlobalDomainModule_ProvideLanguageInterctorFacadeFactory(
      GlobalDomainModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public LanguageInteractorFacade get() {
    // Java evaluates the arguments from left to right, so the user interactor is fetched before
    // the language use case on every call, and nothing is cached between calls.
    return provideLanguageInterctorFacade(
        module, userInteractorProvider.get(), languageUseCaseProvider.get());
  }

  public static GlobalDomainModule_ProvideLanguageInterctorFacadeFactory create(
      GlobalDomainModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new GlobalDomainModule_ProvideLanguageInterctorFacadeFactory(module, userInteractorProvider, languageUseCaseProvider);
  }

  public static LanguageInteractorFacade provideLanguageInterctorFacade(
      GlobalDomainModule instance,
      UserInteractor userInteractor,
      LanguageUseCase languageUseCase) {
    // A null from the module throws a NullPointerException with this message, so a caller never
    // gets a null facade.
    return Preconditions.checkNotNull(
        instance.provideLanguageInterctorFacade(userInteractor, languageUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
