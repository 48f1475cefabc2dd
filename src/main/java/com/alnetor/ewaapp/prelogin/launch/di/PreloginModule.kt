/*
 * Dagger module for the prelogin scope that builds the launch screen presenter and the onboarding
 * version provider from bindings supplied by the parent app component. Both providers carry
 * PreloginScope, so each component creates at most one instance of each, and the presenter
 * receives that same provider instance.
 */
package com.alnetor.ewaapp.prelogin.launch.di

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.OnboardingVersionProviderImpl
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivityPresenter
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor

import dagger.Module
import dagger.Provides

/**
 * Including PaymentControllerModule supplies the PaymentController binding that
 * provideLaunchActivityPresenter needs.
 */
@Module(includes = [PaymentControllerModule::class])
class PreloginModule {

    /**
     * Arguments are passed positionally, so their order must match LaunchActivityPresenter's
     * constructor. After PreloginInjector.clear, a newly built component creates a new presenter
     * rather than reusing the old one.
     */
    @PreloginScope
    @Provides
    internal fun provideLaunchActivityPresenter(
        preferencesManager: PreferencesManager,
        dbProviderFactory: DbProviderFactory,
        userInteractor: UserInteractor,
        languageUseCase: LanguageUseCase,
        remoteConfigUseCase: RemoteConfigUseCase,
        errorHandler: ErrorHandler,
        paymentController: PaymentController,
        eventsLogger: EventsLogger,
        sessionController: SessionController,
        localAlarmManager: LocalAlarmManager,
        usageTimeController: UsageTimeController,
        onboardingVersionProvider: OnboardingVersionProvider,
        saleInteractor: SaleInteractor,
        appStateInteractor: AppStateInteractor
    ): LaunchActivityPresenter =
        LaunchActivityPresenter(
            preferencesManager,
            dbProviderFactory,
            userInteractor,
            languageUseCase,
            remoteConfigUseCase,
            errorHandler,
            paymentController,
            eventsLogger,
            sessionController,
            localAlarmManager,
            usageTimeController,
            onboardingVersionProvider,
            saleInteractor,
            appStateInteractor
        )

    /**
     * Binds the interface to OnboardingVersionProviderImpl, giving the presenter and any other
     * prelogin consumer the one scoped instance per component.
     */
    @PreloginScope
    @Provides
    internal fun provideOnboardingVersionProvider(
        remoteConfigUseCase: RemoteConfigUseCase,
        preferencesManager: PreferencesManager
    ) : OnboardingVersionProvider =
        OnboardingVersionProviderImpl(remoteConfigUseCase, preferencesManager)

}
