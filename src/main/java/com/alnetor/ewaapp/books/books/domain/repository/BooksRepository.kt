package com.alnetor.ewaapp.books.books.domain.repository

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Single

/**
 * The books catalogue. A key names one list of it (see BookPositionalDataSource); genre and
 * difficulty lists are filtered by the value set with setFilter.
 */
interface BooksRepository {

    fun getBooks(key: String, skip: Int, limit: Int): Single<List<BookModel>>

    fun setFilter(key: String, filter: String?)

    fun getFavorites(bookType: BookType): Single<List<BookModel>>

    fun getHistory(bookType: BookType): Single<List<BookModel>>

    fun getLastTab(): BookTab?

    fun saveLastTab(tab: BookTab)
}
