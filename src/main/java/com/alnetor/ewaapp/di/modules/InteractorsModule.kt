/*
 * Dagger module that supplies two singleton interactors. The dictionary interactor is built from
 * the database provider factory, the API client and QdslHelper. The sales timer interactor is
 * built on a repository that the module creates itself.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.interactors.DictionaryInteractorImpl
import com.alnetor.ewaapp.sales.data.SalesTimerRepositoryImpl
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InteractorsModule {

    @Provides
    @Singleton
    internal fun providesDictionaryInteractor(
        dbProviderFactory: DbProviderFactory,
        apiClient: ApiClient,
        qdslHelper: QdslHelper
    ): DictionaryInteractor =
        DictionaryInteractorImpl(dbProviderFactory, apiClient, qdslHelper)

    /**
     * The repository is constructed inline and is not bound in the graph, so it can only be
     * reached through this interactor and no other class can inject it.
     */
    @Provides
    @Singleton
    internal fun providesSalesTimerInteractor(): SalesTimerInteractor =
        SalesTimerInteractorImpl(SalesTimerRepositoryImpl())

}
