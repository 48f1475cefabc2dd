/*
 * Dagger module that supplies the library feature's repository and presenter. The presenter
 * provider receives the repository from provideLibraryRepository plus error handling, preferences,
 * sales, analytics and user dependencies from the parent graph.
 */
package com.alnetor.ewaapp.books.library.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.books.library.data.LibraryRepositoryImpl
import com.alnetor.ewaapp.books.library.domain.LibraryRepository
import com.alnetor.ewaapp.books.library.presentation.LibraryPresenter
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.SaleManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import dagger.Module
import dagger.Provides

@Module
class LibraryModule {

    /**
     * LibraryScope keeps one repository per library component, so the presenter and any other
     * consumer in that component share it.
     */
    @LibraryScope
    @Provides
    @JvmSuppressWildcards
    internal fun provideLibraryRepository(
        apiService: ApiService
    ): LibraryRepository {
        // Callers see only the LibraryRepository interface, so the implementation can be swapped
        // here alone.
        return LibraryRepositoryImpl(apiService)
    }

    @LibraryScope
    @Provides
    @JvmSuppressWildcards
    internal fun provideLibraryPresenter(
        libraryRepository: LibraryRepository,
        errorHandler: ErrorHandler,
        preferencesManager: PreferencesManager,
        saleInteractor: SaleInteractor,
        eventsLogger: EventsLogger,
        saleManager: SaleManager,
        userInteractor: UserInteractor
    ): LibraryPresenter {
        // Arguments are passed by position, so their order must follow LibraryPresenter's
        // constructor parameters.
        return LibraryPresenter(
            libraryRepository,
            errorHandler,
            preferencesManager,
            saleInteractor,
            eventsLogger,
            saleManager,
            userInteractor
        )
    }
}
