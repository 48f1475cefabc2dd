/*
 * Supplies a VocabularyTestRepository by passing an ApiService, taken from its provider, to the
 * module's provideRepository. Code that already holds an ApiService can call the static
 * provideRepository directly. Either way, a null repository is rejected.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyTestModule_ProvideRepositoryFactory implements Factory<VocabularyTestRepository> {
  private final VocabularyTestModule module;

  private final Provider<ApiService> apiServiceProvider;

  public VocabularyTestModule_ProvideRepositoryFactory(VocabularyTestModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VocabularyTestRepository get() {
    // The ApiService is resolved and the module method runs on each get(), so this class caches
    // nothing.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static VocabularyTestModule_ProvideRepositoryFactory create(VocabularyTestModule module,
      Provider<ApiService> apiServiceProvider) {
    return new VocabularyTestModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static VocabularyTestRepository provideRepository(VocabularyTestModule instance,
      ApiService apiService) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
