package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

/**
 * Pages the books of the chosen genre.
 */
class BookGenrePositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("BOOK_GENRE", booksRepository)
