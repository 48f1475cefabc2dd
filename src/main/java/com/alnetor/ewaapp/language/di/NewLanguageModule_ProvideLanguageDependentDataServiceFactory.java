/*
 * Factory through which Dagger obtains the LanguageDependentDataService. It keeps the module and a
 * provider of ApiService, and asks for ApiService only when get is called. It then hands off to
 * the module's provide method through a static helper that rejects a null result.
 */
package com.alnetor.ewaapp.language.di;

import com.alnetor.ewaapp.language.data.net.LanguageDependentDataService;
import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewLanguageModule_ProvideLanguageDependentDataServiceFactory
        implements Factory<LanguageDependentDataService> {
    private final NewLanguageModule module;

    private final Provider<ApiService> apiServiceProvider;

    public NewLanguageModule_ProvideLanguageDependentDataServiceFactory(
            NewLanguageModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LanguageDependentDataService get() {
        // Each call pulls ApiService from its provider and calls the module again, so keeping a
        // single instance is not done in this class.
        return provideLanguageDependentDataService(module, apiServiceProvider.get());
    }

    public static NewLanguageModule_ProvideLanguageDependentDataServiceFactory create(
            NewLanguageModule module, Provider<ApiService> apiServiceProvider) {
        return new NewLanguageModule_ProvideLanguageDependentDataServiceFactory(
                module, apiServiceProvider);
    }

    public static LanguageDependentDataService provideLanguageDependentDataService(
            NewLanguageModule instance, ApiService apiService) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                instance.provideLanguageDependentDataService(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
