/*
 * Dagger module that wires the onboarding screens. It adapts the shared ApiService into two narrow
 * service interfaces, wraps the onboarding service in a repository, and builds the two presenters
 * from these plus app-wide dependencies. Every binding carries @OnBoardingScope, so within one
 * component of that scope each object is created once and shared. The presenter therefore receives
 * the same ChooseLanguageService and repository instances as any other consumer in that scope.
 * Data flows from ApiService to OnBoardingService to OnBoardingDataRepository to
 * NewOnBoardingPresenter.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.models.request.LanguageRequestModel;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.database.LanguagesDependentDbHelper;
import com.alnetor.ewaapp.language.domain.LanguagesInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.prelogin.login.data.model.StatusResponseModel;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingRequestModel;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingResponse;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingStepsResponse;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.ProfileResponse;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.ChooseLanguageService;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.OnBoardingService;
import com.alnetor.ewaapp.prelogin.onboarding.data.repository.OnBoardingDataRepositoryImpl;
import com.alnetor.ewaapp.prelogin.onboarding.domain.OnBoardingDataRepository;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.ChooseLanguagePresenter;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.NewOnBoardingPresenter;
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.Provides;

import io.reactivex.Single;

@dagger.Module
public class OnBoardingModule {

    /**
     * Forwards its eleven arguments unchanged to the presenter constructor. The repository and
     * ChooseLanguageService come from the scoped bindings below, so the presenter shares those
     * instances with the rest of the scope.
     */
    @OnBoardingScope
    @Provides
    NewOnBoardingPresenter provideOnBoardingPresenter(PreferencesManager preferencesManager,
                                                      OnBoardingDataRepository repository,
                                                      ChooseLanguageService chooseLanguageService,
                                                      DbProviderFactory dbProviderFactory,
                                                      LanguagesDependentDbHelper languagesDependentDbHelper,
                                                      EventsLogger eventsLogger,
                                                      ErrorHandler errorHandler,
                                                      RemoteConfig remoteConfig,
                                                      PaymentController paymentController,
                                                      QdslHelper qdslHelper,
                                                      UsageTimeController usageTimeController) {
        return new NewOnBoardingPresenter(
                preferencesManager,
                repository,
                chooseLanguageService,
                dbProviderFactory,
                languagesDependentDbHelper,
                eventsLogger,
                errorHandler,
                remoteConfig,
                paymentController,
                qdslHelper,
                usageTimeController);
    }

    @OnBoardingScope
    @Provides
    ChooseLanguageService provideChooseLanguageService(ApiService apiService) {
        // Anonymous adapter exposing only the two language calls of ApiService. Each method hands
        // back the ApiService Single unchanged, so errors and subscription behaviour are exactly
        // those of the underlying call.
        return new ChooseLanguageService() {
            @Override
            public Single<StatusResponseModel> chooseLanguage(LanguageRequestModel request) {
                return apiService.chooseLanguage(request);
            }

            @Override
            public Single<ProfileResponse> getProfileNew(String language) {
                return apiService.getProfileNew(language);
            }
        };
    }

    /**
     * Narrows ApiService to the two onboarding calls, fetching the steps and sending the answers;
     * the repository depends only on this interface.
     */
    @OnBoardingScope
    @Provides
    OnBoardingService provideOnBoardingService(ApiService apiService) {
        // Both methods delegate one-to-one and return the ApiService Single, including its
        // ResponseDataWrapper, without mapping it.
        return new OnBoardingService() {
            @Override
            public Single<ResponseDataWrapper<OnBoardingStepsResponse>> getOnBoardingSteps() {
                return apiService.getOnBoardingSteps();
            }

            @Override
            public Single<ResponseDataWrapper<OnBoardingResponse>> sendOnboardingData(OnBoardingRequestModel request) {
                return apiService.sendOnboardingData(request);
            }
        };
    }

    /**
     * The repository receives only OnBoardingService and never sees the full ApiService.
     */
    @OnBoardingScope
    @Provides
    OnBoardingDataRepository provideOnBoardingDataRepository(OnBoardingService onBoardingService) {
        return new OnBoardingDataRepositoryImpl(onBoardingService);
    }

    /**
     * Takes LanguagesInteractor rather than ChooseLanguageService, so the language adapter above
     * is not part of this presenter's chain.
     */
    @OnBoardingScope
    @Provides
    ChooseLanguagePresenter provideChooseLanguagePresenter(LanguagesInteractor languagesInteractor,
                                                           PreferencesManager preferencesManager,
                                                           ErrorHandler errorHandler) {
        return new ChooseLanguagePresenter(
                languagesInteractor,
                preferencesManager,
                errorHandler);
    }
}
