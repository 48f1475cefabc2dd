/*
 * Supplies a LanguageRepository that GlobalDomainModule builds from a
 * LanguageDependentDataRepository. get() resolves that dependency through the stored provider on
 * each call and hands it with the module to the static method. The module does the building, and a
 * null result is turned into a NullPointerException. No instance is kept between calls.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.repository.LanguageRepository;
import com.alnetor.ewaapp.language.domain.LanguageDependentDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  private final GlobalDomainModule module;

  /**
   * Resolved on each get(), not at construction, so the dependency can be bound after this factory
   * is created.
   */
  private final Provider<LanguageDependentDataRepository> languageDependendDataRepoProvider;

  public GlobalDomainModule_ProvideLanguageRepositoryFactory(GlobalDomainModule module,
      Provider<LanguageDependentDataRepository> languageDependendDataRepoProvider) {
    this.module = module;
    this.languageDependendDataRepoProvider = languageDependendDataRepoProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(module, languageDependendDataRepoProvider.get());
  }

  public static GlobalDomainModule_ProvideLanguageRepositoryFactory create(
      GlobalDomainModule module,
      Provider<LanguageDependentDataRepository> languageDependendDataRepoProvider) {
    return new GlobalDomainModule_ProvideLanguageRepositoryFactory(module, languageDependendDataRepoProvider);
  }

  public static LanguageRepository provideLanguageRepository(GlobalDomainModule instance,
      LanguageDependentDataRepository languageDependendDataRepo) {
    // The check throws before a null LanguageRepository could reach the LanguageInteractor
    // factory, which takes this type as input.
    return Preconditions.checkNotNull(instance.provideLanguageRepository(languageDependendDataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
