/*
 * Wires sign-in for the welcome page. The implementation is built with the services from
 * AuthServicesProvider.createAuthServices() and the injected logger and error handler. Both
 * interface bindings return that scoped instance, so the presenter's callback and the fragment's
 * activity-result forwarding act on one object.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.AuthControllerImpl
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import dagger.Module
import dagger.Provides

/**
 * One AuthControllerImpl per welcome subcomponent, seen as both AuthController and
 * AuthControllerUi.
 */
@Module
class OnboardingWelcomeModule {

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthControllerImpl(eventsLogger: EventsLogger, errorHandler: ErrorHandler): AuthControllerImpl =
        AuthControllerImpl(AuthServicesProvider.createAuthServices(), eventsLogger, errorHandler)

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthController(authControllerImpl: AuthControllerImpl): AuthController = authControllerImpl

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthControllerUi(authControllerImpl: AuthControllerImpl): AuthControllerUi = authControllerImpl
}
