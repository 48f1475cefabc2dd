package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

/**
 * Pages the popular books.
 */
class BookMainPositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("BOOK_MAIN", booksRepository)
