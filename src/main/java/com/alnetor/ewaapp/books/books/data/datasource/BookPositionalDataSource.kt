package com.alnetor.ewaapp.books.books.data.datasource

import androidx.paging.PositionalDataSource
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository
import timber.log.Timber

/**
 * Pages one list of the catalogue, named by key. Loads block, so the list must be built and paged
 * on a background executor.
 */
open class BookPositionalDataSource(
    private val key: String,
    private val booksRepository: BooksRepository
) : PositionalDataSource<BookModel>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BookModel>) {
        val books = load(0, params.requestedLoadSize)
        callback.onResult(books, 0)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BookModel>) {
        callback.onResult(load(params.startPosition, params.loadSize))
    }

    private fun load(skip: Int, limit: Int): List<BookModel> {
        return try {
            booksRepository.getBooks(key, skip, limit).blockingGet()
        } catch (e: Exception) {
            // The list then ends here; the visit failure is logged by the repository.
            Timber.e(e, "Failed to load $key from $skip")
            emptyList()
        }
    }

    companion object {
        const val BOOK_MAIN = "BOOK_MAIN"
        const val BOOK_GENRE = "BOOK_GENRE"
        const val BOOK_DIFFICULTY = "BOOK_DIFFICULTY"
        const val BOOK_ORIGINAL = "BOOK_ORIGINAL"
        const val BOOK_AUDIO = "BOOK_AUDIO"
        const val ARTICLE_POPULAR = "ARTICLE_POPULAR"
        const val ARTICLE_GENRE = "ARTICLE_GENRE"
    }
}
