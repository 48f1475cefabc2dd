/*
 * Dagger module that builds the language feature's objects as singletons. The service is adapted
 * from ApiService, and the repository wraps that service. Both interactors are built on that same
 * repository binding, and the main-screen interactor also takes the preferences manager. Each
 * provide method is reached through a matching factory class that Dagger calls.
 */
package com.alnetor.ewaapp.language.di;

import com.alnetor.ewaapp.language.data.net.LanguageDependentDataService;
import com.alnetor.ewaapp.language.data.repository.LanguageDependentDataRepositoryImpl;
import com.alnetor.ewaapp.language.domain.LanguageDependentDataRepository;
import com.alnetor.ewaapp.language.domain.LanguagesInteractor;
import com.alnetor.ewaapp.language.domain.LanguagesInteractorImpl;
import com.alnetor.ewaapp.language.domain.MainScreenItemsInteractor;
import com.alnetor.ewaapp.language.domain.MainScreenItemsInteractorImpl;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.network.ApiService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NewLanguageModule {

    @Provides
    @Singleton
    LanguageDependentDataService provideLanguageDependentDataService(ApiService apiService) {
        // The method reference implements the one-method service interface, so each call goes
        // straight to ApiService.getLanguagesInfo with no added logic.
        return apiService::getLanguagesInfo;
    }

    @Provides
    @Singleton
    LanguageDependentDataRepository provideLanguageDependentDataRepository(LanguageDependentDataService service) {
        return new LanguageDependentDataRepositoryImpl(service);
    }

    @Provides
    @Singleton
    LanguagesInteractor provideLanguagesInteractor(LanguageDependentDataRepository repository) {
        return new LanguagesInteractorImpl(repository);
    }

    @Provides
    @Singleton
    MainScreenItemsInteractor provideMainScreenItemsInteractor(
            LanguageDependentDataRepository repository,
            PreferencesManager preferencesManager
    ) {
        // Takes the same repository binding that the languages interactor uses.
        return new MainScreenItemsInteractorImpl(repository, preferencesManager);
    }
}
