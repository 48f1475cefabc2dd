package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

/**
 * Pages the books with audio.
 */
class BookAudioPositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("BOOK_AUDIO", booksRepository)
