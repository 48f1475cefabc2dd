/*
 * Binds the shared book data source to the ARTICLE_POPULAR key and the given repository.
 */
package com.alnetor.ewaapp.books.books.data.datasource

import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository

class ArticlePopularPositionalDataSource(booksRepository: BooksRepository) : BookPositionalDataSource("ARTICLE_POPULAR", booksRepository)
