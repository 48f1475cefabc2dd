/*
 * Provides the settings screen's dependencies to the settings subcomponent. Every provider is
 * annotated MainSettingsScope, so one subcomponent hands out a single instance of each. One
 * AuthControllerImpl is created and exposed as both AuthController and AuthControllerUi, so
 * classes injecting either interface share the same object. Parameters not provided here, such as
 * UserInteractor or EventsLogger, must come from the parent application component.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.AuthControllerImpl
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.OnboardingVersionProviderImpl
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor
import dagger.Module
import dagger.Provides

@Module
class MainSettingsModule {

    /**
     * The scoped instance keeps its debounced write pipelines until its dispose() is called, so
     * all injections in one subcomponent share them.
     */
    @MainSettingsScope
    @Provides
    fun provideMainSettingsInteractor(userInteractor: UserInteractor,
                                      languageInteractor: LanguageInteractorFacade
    ): MainSettingsInteractor = MainSettingsInteractor(
            userInteractor,
            languageInteractor
    )

    @MainSettingsScope
    @Provides
    fun provideAuthControllerImpl(eventsLogger: EventsLogger, errorHandler: ErrorHandler) = AuthControllerImpl(AuthServicesProvider.createAuthServices(), eventsLogger, errorHandler)

    @MainSettingsScope
    @Provides
    fun provideAuthController(authControllerImpl: AuthControllerImpl): AuthController = authControllerImpl

    @MainSettingsScope
    @Provides
    fun provideAuthControllerUi(authControllerImpl: AuthControllerImpl): AuthControllerUi = authControllerImpl

    @MainSettingsScope
    @Provides
    internal fun provideOnboardingVersionProvider(remoteConfigUseCase: RemoteConfigUseCase, preferencesManager: PreferencesManager): OnboardingVersionProvider = OnboardingVersionProviderImpl(remoteConfigUseCase, preferencesManager)
}
