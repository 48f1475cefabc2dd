/*
 * Binds the catalogue screen's graph: network interfaces adapted onto ApiService, the two
 * repositories, one data source per paged list, the presenter and an executor. Each binding
 * carries BooksScope, so one component hands the same repository to every data source and to the
 * presenter. State kept in that repository, such as the per-key filters, is therefore shared among
 * them. The data source bindings return their concrete classes, and the presenter asks for them by
 * those classes.
 */
package com.alnetor.ewaapp.books.books.di

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource
import com.alnetor.ewaapp.books.books.data.dto.BookDifficultyResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.BookGenreResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.BooksResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.FavoriteBooksResponseDTO
import com.alnetor.ewaapp.books.books.data.net.BookDataListService
import com.alnetor.ewaapp.books.books.data.net.BooksService
import com.alnetor.ewaapp.books.books.data.repository.BookDataListRepositoryImpl
import com.alnetor.ewaapp.books.books.data.repository.BooksRepositoryImpl
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor
import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository
import com.alnetor.ewaapp.books.books.presentation.BooksPresenter
import com.alnetor.ewaapp.books.reader.presentation.BackgroundThreadExecutor
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import java.util.concurrent.Executor

/**
 * Catalogue bindings; every one is BooksScope, so the data sources share one repository.
 */
@Module
class BooksModule {

    /**
     * Adapts ApiService one call per method, passing arguments through in order. The audio and
     * original calls add a fixed true as the last argument, and the difficulty call adds a fixed
     * false.
     */
    @BooksScope
    @Provides
    fun provideBooksService(api: ApiService): BooksService = object : BooksService {
        override fun getBooks(type: String, fields: String, limit: Int, skip: Int, sort: String): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getBooks(type, fields, limit, skip, sort)

        override fun getBooksWithAudio(type: String, fields: String, limit: Int, skip: Int): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getBooksWithAudio(type, fields, limit, skip, true)

        override fun getOriginalBooks(type: String, fields: String, limit: Int, skip: Int): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getOriginalBooks(type, fields, limit, skip, true)

        override fun getBooksByGenre(type: String, fields: String, limit: Int, skip: Int, genreId: String): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getBooksByGenre(type, fields, limit, skip, genreId)

        override fun getBooksByDifficulty(type: String, fields: String, limit: Int, skip: Int, languageLevel: String): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getBooksByDifficulty(type, fields, limit, skip, languageLevel, false)

        override fun getFavorites(fields: String): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>> =
            api.getFavorites(fields)

        override fun getHistory(type: String, fields: String): Single<ResponseDataWrapper<BooksResponseDTO>> =
            api.getHistory(type, fields)
    }

    /**
     * Built once per component from the adapted BooksService. Every data source and the presenter
     * share it, so the filters map and the last-tab calls all reach one object.
     */
    @BooksScope
    @Provides
    fun provideBooksRepository(
        booksService: BooksService,
        qdslHelper: QdslHelper,
        preferencesManager: PreferencesManager,
        errorHandler: ErrorHandler,
        eventsLogger: EventsLogger
    ): BooksRepository = BooksRepositoryImpl(booksService, qdslHelper, preferencesManager, errorHandler, eventsLogger)

    /**
     * Same pass-through adapter, here for the genre and difficulty lists.
     */
    @BooksScope
    @Provides
    fun provideGenreService(api: ApiService): BookDataListService = object : BookDataListService {
        override fun getGenres(type: String): Single<ResponseDataWrapper<BookGenreResponseDTO>> = api.getGenres(type)

        override fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>> = api.getDifficulties()
    }

    /**
     * Wraps the list service; the interactor bound below is built from it.
     */
    @BooksScope
    @Provides
    fun provideBookGenreRepository(service: BookDataListService): BookDataListRepository =
        BookDataListRepositoryImpl(service)

    /**
     * Main list: its key has no branch in the repository, so it falls to the popular-sorted
     * request.
     */
    @BooksScope
    @Provides
    fun provideBookMainPositionalDataSource(booksRepository: BooksRepository) =
        BookMainPositionalDataSource(booksRepository)

    /**
     * Keyed BOOK_GENRE and built on the scoped repository, so a filter stored for BOOK_GENRE
     * through that repository is read by this source's next load.
     */
    @BooksScope
    @Provides
    fun provideBookGenrePositionalDataSource(booksRepository: BooksRepository) =
        BookGenrePositionalDataSource(booksRepository)

    @BooksScope
    @Provides
    fun provideBookDifficultyPositionalDataSource(booksRepository: BooksRepository) =
        BookDifficultyPositionalDataSource(booksRepository)

    /**
     * Keyed BOOK_ORIGINAL, which the repository routes to the original-books request.
     */
    @BooksScope
    @Provides
    fun provideBookOriginalPositionalDataSource(booksRepository: BooksRepository) =
        BookOriginalPositionalDataSource(booksRepository)

    @BooksScope
    @Provides
    fun provideBookAudioPositionalDataSource(booksRepository: BooksRepository) =
        BookAudioPositionalDataSource(booksRepository)

    @BooksScope
    @Provides
    fun provideArticlePopularPositionalDataSource(booksRepository: BooksRepository) =
        ArticlePopularPositionalDataSource(booksRepository)

    @BooksScope
    @Provides
    fun provideArticleGenrePositionalDataSource(booksRepository: BooksRepository) =
        ArticleGenrePositionalDataSource(booksRepository)

    /**
     * Built with the list repository only, not with BooksRepository.
     */
    @BooksScope
    @Provides
    fun provideBooksMainInteractor(bookDataListRepository: BookDataListRepository) =
        BooksMainInteractor(bookDataListRepository)

    /**
     * Receives the same scoped repository as the data sources, together with all seven sources,
     * the two interactors and the error handler. Because the binding is scoped, each component
     * builds one presenter.
     */
    @BooksScope
    @Provides
    fun provideBooksPresenter(
        booksRepository: BooksRepository,
        preferencesManager: PreferencesManager,
        mainDataSource: BookMainPositionalDataSource,
        genreDataSource: BookGenrePositionalDataSource,
        difficultyDataSource: BookDifficultyPositionalDataSource,
        originalDataSource: BookOriginalPositionalDataSource,
        audioDataSource: BookAudioPositionalDataSource,
        articlePopularDataSource: ArticlePopularPositionalDataSource,
        articleGenreDataSource: ArticleGenrePositionalDataSource,
        booksMainInteractor: BooksMainInteractor,
        saleInteractor: SaleInteractor,
        errorHandler: ErrorHandler
    ) = BooksPresenter(
        booksRepository, preferencesManager, mainDataSource, genreDataSource, difficultyDataSource,
        originalDataSource, audioDataSource, articlePopularDataSource, articleGenreDataSource,
        booksMainInteractor, saleInteractor, errorHandler
    )

    /**
     * Loads in BookPositionalDataSource block on blockingGet, so paging must run off the main
     * thread; this executor is bound once per component.
     */
    @BooksScope
    @Provides
    fun provideBackGroundExecutor(): Executor = BackgroundThreadExecutor()
}
