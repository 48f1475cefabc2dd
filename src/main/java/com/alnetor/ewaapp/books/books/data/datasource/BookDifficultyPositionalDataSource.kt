package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

/**
 * Pages the books of the chosen difficulty level.
 */
class BookDifficultyPositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("BOOK_DIFFICULTY", booksRepository)
