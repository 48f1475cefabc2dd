/*
 * Dagger module for the duels subcomponent that wires the websocket network controller, the
 * repository and the interactor built on both. Every provider carries DuelsGameScope, so each
 * object is created once per component instance and shared by all its injection targets.
 * ApiService, Gson, UserInteractor and the other inputs not provided here come from the enclosing
 * graph.
 */
package com.alnetor.ewaapp.duelsgame.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.di.modules.EndpointProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.duelsgame.data.DuelsGameRepositoryImpl
import com.alnetor.ewaapp.duelsgame.data.DuelsNetworkControllerImpl
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameRepository
import com.alnetor.ewaapp.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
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
        @Named("game_websocket") okHttpClient: OkHttpClient,
        endpointProvider: EndpointProvider,
        gson: Gson
    ): DuelsNetworkController {
        return DuelsNetworkControllerImpl(
            okHttpClient,
            endpointProvider,
            gson
        )
    }

    @DuelsGameScope
    @Provides
    fun provideDuelsGameRepository(apiService: ApiService): DuelsGameRepository {
        return DuelsGameRepositoryImpl(apiService)
    }

    @DuelsGameScope
    @Provides
    fun provideDuelsGameManager(
        duelsNetworkController: DuelsNetworkController,
        userInteractor: UserInteractor,
        remoteConfig: RemoteConfig,
        duelsGameRepository: DuelsGameRepository,
        eventsLogger: EventsLogger
    ): DuelsGameInteractor {
        // Receives the same scoped controller and repository instances that the two providers
        // above create.
        return DuelsGameInteractor(
            duelsNetworkController,
            userInteractor,
            remoteConfig,
            duelsGameRepository,
            eventsLogger
        )
    }

}
