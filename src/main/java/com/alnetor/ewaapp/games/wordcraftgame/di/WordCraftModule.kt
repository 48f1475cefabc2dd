/*
 * Dagger module for the WordCraft subcomponent. Every provider is WordCraftScope-scoped, so each
 * component shares one analytics object, repository, interactor and ad-event helper. EventsLogger,
 * WordCraftApi, UserInteractor and the named EndpointProvider are not provided here and must come
 * from the enclosing graph.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.WordCraftApi
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftRepositoryImpl
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class WordCraftModule {

    @WordCraftScope
    @Provides
    fun provideWordCraftAnalytics(eventsLogger: EventsLogger): WordCraftAnalytics {
        return WordCraftAnalytics(eventsLogger)
    }

    @WordCraftScope
    @Provides
    fun provideWordCraftRepository(api: WordCraftApi): WordCraftRepository {
        return WordCraftRepositoryImpl(api)
    }

    @WordCraftScope
    @Provides
    fun provideWordCraftInteractor(
        wordCraftRepository: WordCraftRepository,
        wordCraftAnalytics: WordCraftAnalytics,
        userInteractor: UserInteractor,
        @Named("wordcraft_endpoint_provider") endpointProvider: EndpointProvider
    ): WordCraftInteractor {
        return WordCraftInteractor(
            wordCraftRepository,
            wordCraftAnalytics,
            userInteractor,
            endpointProvider
        )
    }

    @WordCraftScope
    @Provides
    fun provideAdvertisingEventHelper(eventsLogger: EventsLogger): AdAnalyticsEventHelper {
        return AdAnalyticsEventHelper(eventsLogger)
    }

}
