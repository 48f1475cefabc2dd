package com.alnetor.ewaapp.books.books.domain.interactor

import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Single

/**
 * The filters of the catalogue tabs: genres of books or articles, and difficulty levels.
 */
class BooksMainInteractor(
    private val bookDataListRepository: BookDataListRepository
) {

    fun getGenres(bookType: BookType): Single<List<BooksFilter>> {
        val type = if (bookType == BookType.ARTICLE) "articles" else "books"
        return bookDataListRepository.getGenres(type)
            .map { genres -> genres.map { BooksFilter(it._id, it.label ?: it._id) } }
    }

    fun getDifficulties(): Single<List<BooksFilter>> {
        return bookDataListRepository.getDifficulties()
            .map { levels -> levels.map { BooksFilter(it.value ?: it.name, it.name) } }
    }

    /**
     * value is what the catalogue is filtered by, title what the user sees.
     */
    data class BooksFilter(val value: String, val title: String)
}
