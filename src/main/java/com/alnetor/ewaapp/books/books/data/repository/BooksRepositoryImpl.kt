/*
 * Turns a paging key plus skip and limit into one catalogue request, converts the returned DTOs
 * into BookModel objects, and logs a catalogue visit when the first page loads or any page fails.
 * The genre and difficulty lists read a per-key filter that setFilter stores beforehand.
 * Favourites, history and the last shown tab are also read here, without paging or visit logging.
 */
package com.alnetor.ewaapp.books.books.data.repository

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter
import com.alnetor.ewaapp.analytics.CatalogVisitedEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.books.books.data.datasource.BookPositionalDataSource
import com.alnetor.ewaapp.books.books.data.dto.BookDTO
import com.alnetor.ewaapp.books.books.data.dto.BooksResponseDTO
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel
import com.alnetor.ewaapp.books.books.data.net.BooksService
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the catalogue from the server and logs each first page shown as a catalogue visit.
 */
class BooksRepositoryImpl(
    private val booksService: BooksService,
    private val qdslHelper: QdslHelper,
    private val preferencesManager: PreferencesManager,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : BooksRepository {

    /**
     * Filter per paging key; a concurrent map lets setFilter write while a load on another thread
     * reads it.
     */
    private val filters = ConcurrentHashMap<String, String>()

    override fun getBooks(key: String, skip: Int, limit: Int): Single<List<BookModel>> {
        val fields = qdslHelper.getBookFields()
        // Only keys starting with ARTICLE pick articles: ARTICLE_GENRE gives BookType.ARTICLE and
        // the catalogue path "articles", while BOOK_GENRE gives BOOK and "books".
        val bookType = if (key.startsWith(ARTICLE_PREFIX)) BookType.ARTICLE else BookType.BOOK
        val type = catalogType(bookType)
        // Read when getBooks is called, not at subscription, so a filter set after this call does
        // not change this request; an unset filter is sent as an empty string.
        val filter = filters[key] ?: ""
        // Keys without a branch here, such as BOOK_MAIN and ARTICLE_POPULAR, fall to the
        // popular-sorted list.
        val request: Single<BooksResponseDTO> = when (key) {
            BookPositionalDataSource.BOOK_AUDIO -> booksService.getBooksWithAudio(type, fields, limit, skip)
            BookPositionalDataSource.BOOK_ORIGINAL -> booksService.getOriginalBooks(type, fields, limit, skip)
            BookPositionalDataSource.BOOK_GENRE, BookPositionalDataSource.ARTICLE_GENRE ->
                booksService.getBooksByGenre(type, fields, limit, skip, filter)
            BookPositionalDataSource.BOOK_DIFFICULTY -> booksService.getBooksByDifficulty(type, fields, limit, skip, filter)
            else -> booksService.getBooks(type, fields, limit, skip, SORT_POPULAR)
        }.map { it.result }
        return request
            .map { response -> response.books.map { convertToBookModel(it) } }
            .doOnSuccess {
                // Only the first page counts as a visit: skip 0 logs one success event, while a
                // load at skip 20 logs nothing.
                if (skip == 0) {
                    eventsLogger.trackEvent(CatalogVisitedEvent(AnalyticsTypeConverter.convertBookType(bookType), key, "", true))
                }
            }
            .doOnError { error ->
                val errorData = errorHandler.getMessageAndCodeByError(error)
                // A failed page at any skip logs an unsuccessful visit with the message and code
                // taken from the error; the error still reaches the subscriber.
                eventsLogger.trackEvent(
                    CatalogVisitedEvent(AnalyticsTypeConverter.convertBookType(bookType), key, "", false, errorData.first, errorData.second)
                )
            }
    }

    override fun setFilter(key: String, filter: String?) {
        // null removes the entry, since the map holds no null values; later loads for that key
        // then send the empty string.
        if (filter == null) filters.remove(key) else filters[key] = filter
    }

    override fun getFavorites(bookType: BookType): Single<List<BookModel>> {
        // One request returns all of the user's materials. Entries whose bookType differs are
        // dropped, and a missing user or list gives an empty result.
        return booksService.getFavorites(FAVORITES_FIELDS)
            .map { response ->
                response.result.user?.learningMaterials.orEmpty()
                    .filter { it.bookType == bookType }
                    .map { convertToBookModel(it) }
            }
    }

    override fun getHistory(bookType: BookType): Single<List<BookModel>> {
        return booksService.getHistory(catalogType(bookType), qdslHelper.getBookFields())
            .map { response -> response.result.books.map { convertToBookModel(it) } }
    }

    override fun getLastTab(): BookTab? = preferencesManager.getBooksLastTab()

    override fun saveLastTab(tab: BookTab) {
        preferencesManager.setBooksLastTab(tab)
    }

    private fun catalogType(bookType: BookType): String =
        if (bookType == BookType.ARTICLE) "articles" else "books"

    /**
     * Builds a fresh object for each DTO and does not write it to Realm. favId repeats the id,
     * title comes from origin, and the preview uses the extra large image.
     */
    private fun convertToBookModel(dto: BookDTO): BookModel {
        return BookModel().also {
            it.id = dto.id
            it.favId = dto.id
            it.title = dto.origin
            it.author = dto.authorName
            it.description = dto.description
            it.isFree = dto.isFree
            it.isFavorite = dto.isFavorite
            it.previewUrl = dto.image?.extraLarge
            it.urlForFullText = dto.fullTextUrl
            it.languageLevel = dto.languageLevel
            // original may be null; only true marks the book as original.
            it.isOriginal = dto.original == true
            it.lastCharacterIndex = dto.lastTextPosition
            it.hasAudio = dto.hasAudio
            it.duration = dto.duration
            it.bookTypeName = dto.bookType.name
            // A DTO with no word counters leaves wordStats null.
            it.wordStats = dto.wordStat?.let { stat -> WordStatsModel(stat.total, stat.learning, stat.learned, stat.known) }
        }
    }

    companion object {
        private const val ARTICLE_PREFIX = "ARTICLE"
        private const val SORT_POPULAR = "popular"
        private const val FAVORITES_FIELDS = "user(learningMaterials)"
    }
}
