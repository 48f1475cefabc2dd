/*
 * Dagger module for the feedback subcomponent: it adapts ApiService into NewFeedBackService, wraps
 * that service in NewFeedBackRepositoryImpl, and combines the repository with preferences, error
 * handling and app state into NewFeedBackPresenter. Every binding is in NewFeedBackScope, so one
 * component yields one instance of each.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.data.repository.NewFeedBackRepositoryImpl;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class NewFeedBackModule {

    @NewFeedBackScope
    @Provides
    NewFeedBackService provideNewFeedBackService(ApiService apiService) {
        // A method reference stands in as the service, so NewFeedBackService must be a
        // single-method interface matching ApiService.sendRequest.
        return apiService::sendRequest;
    }

    @NewFeedBackScope
    @Provides
    NewFeedBackRepository provideNewFeedBackRepository(NewFeedBackService newFeedBackService) {
        return new NewFeedBackRepositoryImpl(newFeedBackService);
    }

    @NewFeedBackScope
    @Provides
    NewFeedBackPresenter provideNewFeedBackPresenter(NewFeedBackRepository newFeedBackRepository,
                                                     PreferencesManager preferenceManager,
                                                     ErrorHandler errorHandler,
                                                     AppStateInteractor appStateInteractor
    ) {
        // Scoped, so activities injected by one component share this presenter.
        return new NewFeedBackPresenter(newFeedBackRepository,
                preferenceManager,
                errorHandler,
                appStateInteractor
        );
    }
}
