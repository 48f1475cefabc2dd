package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

/**
 * Pages the original (not adapted) books.
 */
class BookOriginalPositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("BOOK_ORIGINAL", booksRepository)
