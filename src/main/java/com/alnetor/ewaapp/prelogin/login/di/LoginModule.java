/*
 * Declares how the login subcomponent builds its presenters, auth controller and onboarding
 * version provider from dependencies supplied by the parent graph. Every method is marked
 * LoginScope, so within one login component each type is created once and then reused. A single
 * AuthControllerImpl stands behind both the AuthController and the AuthControllerUi bindings, so
 * logic code and UI code talk to the same controller.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProviderImpl;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginScreenPresenter;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @LoginScope
    @Provides
    LoginPresenter provideLoginPresenter(
            LoginRepository loginRepository,
            PreferencesManager prefManager,
            ErrorHandler errorHandler,
            SessionController sessionController,
            AuthController authController,
            AppStateInteractor appStateInteractor,
            LanguageInteractorFacade languageInteractorFacade) {
        // The constructor takes the language facade before the app state interactor, which is the
        // reverse of this method's parameter order.
        return new LoginPresenter(loginRepository, prefManager, errorHandler, sessionController,
                authController, languageInteractorFacade, appStateInteractor);
    }

    @LoginScope
    @Provides
    AuthControllerImpl provideAuthControllerImpl(
            EventsLogger eventsLogger,
            ErrorHandler errorHandler) {
        // Auth services come straight from AuthServicesProvider rather than from the graph, so
        // they are created whenever this scoped controller is created.
        return new AuthControllerImpl(AuthServicesProvider.createAuthServices(), eventsLogger, errorHandler);
    }

    @LoginScope
    @Provides
    AuthController provideAuthController(AuthControllerImpl authControllerImpl) {
        // Returning the scoped instance instead of a new object keeps AuthController and
        // AuthControllerUi pointing at one controller.
        return authControllerImpl;
    }

    @LoginScope
    @Provides
    AuthControllerUi provideAuthControllerUi(AuthControllerImpl authControllerImpl) {
        return authControllerImpl;
    }

    @LoginScope
    @Provides
    LoginScreenPresenter provideLoginScreenPresenter(
            LanguageInteractorFacade languageInteractor,
            EventsLogger eventsLogger,
            ErrorHandler errorHandler
    ) {
        return new LoginScreenPresenter(eventsLogger, errorHandler, languageInteractor);
    }

    @LoginScope
    @Provides
    OnboardingVersionProvider provideOnboardingVersionProvider(
            RemoteConfigUseCase remoteConfigUseCase,
            PreferencesManager preferencesManager
    ) {
        return new OnboardingVersionProviderImpl(remoteConfigUseCase, preferencesManager);
    }
}
