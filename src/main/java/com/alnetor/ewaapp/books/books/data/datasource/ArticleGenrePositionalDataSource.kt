/*
 * Binds the shared book data source to the ARTICLE_GENRE key and the given repository.
 */
package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

class ArticleGenrePositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("ARTICLE_GENRE", booksRepository)
