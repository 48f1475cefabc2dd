/*
 * Dagger module that wires the duel game: a network controller built from the session, a named
 * OkHttp client, a named endpoint provider and Gson; a repository over ApiService; and an
 * interactor that combines both with user data, remote config and event logging.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.duelsgame.data.DuelsGameRepositoryImpl
import com.alnetor.ewaapp.games.duelsgame.data.DuelsNetworkControllerImpl
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

@Module
class DuelsGameModule {

    @DuelsGameScope
    @Provides
    fun provideWebSocketController(
        sessionController: SessionController,
        @Named("game_websocket") okHttpClient: OkHttpClient,
        @Named("duels_endpoint_provider") endpointProvider: EndpointProvider,
        gson: Gson,
    ): DuelsNetworkController {
        return DuelsNetworkControllerImpl(
            sessionController,
            okHttpClient,
            endpointProvider,
            gson,
        )
    }

    @DuelsGameScope
    @Provides
    fun provideDuelsGameRepository(
        duelsApiService: ApiService,
    ): DuelsGameRepository {
        return DuelsGameRepositoryImpl(
            duelsApiService,
        )
    }

    /**
     * Receives the scoped controller and repository provided above, so the interactor and anything
     * injecting them directly see the same instances.
     */
    @DuelsGameScope
    @Provides
    fun provideDuelsGameManager(
        duelsNetworkController: DuelsNetworkController,
        userInteractor: UserInteractor,
        remoteConfigUseCase: RemoteConfigUseCase,
        duelsGameRepository: DuelsGameRepository,
        eventsLogger: EventsLogger,
    ): DuelsGameInteractor {
        return DuelsGameInteractor(
            duelsNetworkController,
            userInteractor,
            remoteConfigUseCase,
            duelsGameRepository,
            eventsLogger,
        )
    }

    /**
     * Shares the EventsLogger with the interactor, and being scoped, one helper exists per
     * component.
     */
    @DuelsGameScope
    @Provides
    fun provideAdvertisingEventHelper(
        eventsLogger: EventsLogger,
    ): AdAnalyticsEventHelper {
        return AdAnalyticsEventHelper(eventsLogger)
    }
}
