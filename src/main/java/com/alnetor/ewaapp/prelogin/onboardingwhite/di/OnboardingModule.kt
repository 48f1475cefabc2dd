/*
 * Supplies the onboarding repository and interactor to OnboardingComponent. Both are scoped, so
 * each component instance creates one of each and hands the same objects to every injection
 * target. The interactor receives the repository built here along with shared app services.
 * Including PaymentControllerModule makes its bindings available in the same graph.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnboardingRepositoryImpl
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule

import dagger.Module
import dagger.Provides

@Module(includes = [
    PaymentControllerModule::class
])
class OnboardingModule {

    /**
     * Builds the repository from preferences, the network API and remote config, which the
     * enclosing graph must provide.
     */
    @OnboardingScope
    @Provides
    fun provideRepository(
        preferencesManager: PreferencesManager,
        apiService: ApiService,
        remoteConfigUseCase: RemoteConfigUseCase,
    ): OnboardingRepository = OnboardingRepositoryImpl(
        preferencesManager = preferencesManager,
        apiService = apiService,
        remoteConfigUseCase = remoteConfigUseCase,
    )

    /**
     * Receives the scoped repository provided above, so the interactor and any direct repository
     * consumer read and write the same instance.
     */
    @OnboardingScope
    @Provides
    fun provideInteractor(
        repository: OnboardingRepository,
        languageUseCase: LanguageUseCase,
        remoteConfigUseCase: RemoteConfigUseCase,
        deviceInfoProvider: DeviceInfoProvider,
        eventsLogger: EventsLogger,
        userInteractor: UserInteractor,
    ): OnboardingInteractor = OnboardingInteractor(
        onboardingRepository = repository,
        languageUseCase = languageUseCase,
        remoteConfigUseCase = remoteConfigUseCase,
        deviceInfoProvider = deviceInfoProvider,
        eventsLogger = eventsLogger,
        userInteractor = userInteractor,
    )
}
