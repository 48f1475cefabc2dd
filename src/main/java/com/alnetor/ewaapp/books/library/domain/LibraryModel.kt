/*
 * Holds the recommended articles and the recommended books as two separate lists.
 */
package com.alnetor.ewaapp.books.library.domain

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel

data class LibraryModel(val articles: List<BookModel>, val books: List<BookModel>)
