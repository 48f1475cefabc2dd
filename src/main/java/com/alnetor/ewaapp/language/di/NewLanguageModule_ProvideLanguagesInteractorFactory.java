/*
 * Factory through which Dagger obtains the LanguagesInteractor. It keeps the module and a provider
 * of the repository, and fetches the repository only when get is called. It passes that repository
 * to the module's provide method through a static helper, which other callers can also use and
 * which rejects a null result.
 */
package com.alnetor.ewaapp.language.di;

import com.alnetor.ewaapp.language.domain.LanguageDependentDataRepository;
import com.alnetor.ewaapp.language.domain.LanguagesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewLanguageModule_ProvideLanguagesInteractorFactory
        implements Factory<LanguagesInteractor> {
    private final NewLanguageModule module;

    private final Provider<LanguageDependentDataRepository> repositoryProvider;

    public NewLanguageModule_ProvideLanguagesInteractorFactory(
            NewLanguageModule module,
            Provider<LanguageDependentDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LanguagesInteractor get() {
        // Each call to get makes the module build a new LanguagesInteractorImpl, so the single
        // instance promised by @Singleton has to come from outside this factory.
        return provideLanguagesInteractor(module, repositoryProvider.get());
    }

    public static NewLanguageModule_ProvideLanguagesInteractorFactory create(
            NewLanguageModule module,
            Provider<LanguageDependentDataRepository> repositoryProvider) {
        return new NewLanguageModule_ProvideLanguagesInteractorFactory(
                module, repositoryProvider);
    }

    public static LanguagesInteractor provideLanguagesInteractor(
            NewLanguageModule instance, LanguageDependentDataRepository repository) {
        // Throws a NullPointerException with this message if the module's provide method returns
        // null.
        return Preconditions.checkNotNull(
                instance.provideLanguagesInteractor(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
