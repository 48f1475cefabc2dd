/*
 * Produces a VocabularyTestInteractor by having a VocabularyTestModule combine a
 * VocabularyTestRepository with a RemoteConfigUseCase. get() resolves both dependencies from their
 * providers and then calls the static provideInteractor. That method forwards to the module and
 * throws if the module returns null. create and the constructor only store the module and
 * providers, without resolving anything.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyTestModule_ProvideInteractorFactory implements Factory<VocabularyTestInteractor> {
  /**
   * Kept because provideInteractor is an instance method on the module, so get() needs this object
   * to call it.
   */
  private final VocabularyTestModule module;

  private final Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public VocabularyTestModule_ProvideInteractorFactory(VocabularyTestModule module,
      Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.module = module;
    this.vocabularyTestRepositoryProvider = vocabularyTestRepositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public VocabularyTestInteractor get() {
    // Java evaluates arguments left to right, so the repository is resolved before the remote
    // config use case, and both providers are asked again on every get().
    return provideInteractor(module, vocabularyTestRepositoryProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static VocabularyTestModule_ProvideInteractorFactory create(VocabularyTestModule module,
      Provider<VocabularyTestRepository> vocabularyTestRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new VocabularyTestModule_ProvideInteractorFactory(module, vocabularyTestRepositoryProvider, remoteConfigUseCaseProvider);
  }

  public static VocabularyTestInteractor provideInteractor(VocabularyTestModule instance,
      VocabularyTestRepository repository, RemoteConfigUseCase remoteConfigUseCase) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of passing null on to whatever depends on the interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, remoteConfigUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
