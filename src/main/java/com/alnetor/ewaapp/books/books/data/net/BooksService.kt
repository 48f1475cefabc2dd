/*
 * Declares the catalogue requests the repository sends, each returning a Single of a response
 * wrapper. Every listed call takes type, fields, limit and skip except the favourites and history
 * calls, which take no paging and return whole lists.
 */
package com.alnetor.ewaapp.books.books.data.net

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.books.books.data.dto.BooksResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.FavoriteBooksResponseDTO
import io.reactivex.Single

/**
 * Catalogue calls; type is the catalogue path segment, "books" or "articles". limit and skip page
 * through it.
 */
interface BooksService {

    /**
     * sort is sent as given; the repository passes its popular order here.
     */
    fun getBooks(type: String, fields: String, limit: Int, skip: Int, sort: String): Single<ResponseDataWrapper<BooksResponseDTO>>

    fun getBooksWithAudio(type: String, fields: String, limit: Int, skip: Int): Single<ResponseDataWrapper<BooksResponseDTO>>

    fun getOriginalBooks(type: String, fields: String, limit: Int, skip: Int): Single<ResponseDataWrapper<BooksResponseDTO>>

    fun getBooksByGenre(type: String, fields: String, limit: Int, skip: Int, genreId: String): Single<ResponseDataWrapper<BooksResponseDTO>>

    fun getBooksByDifficulty(type: String, fields: String, limit: Int, skip: Int, languageLevel: String): Single<ResponseDataWrapper<BooksResponseDTO>>

    /**
     * Takes no type: books and articles come back together, and the caller splits them by
     * bookType.
     */
    fun getFavorites(fields: String): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>>

    fun getHistory(type: String, fields: String): Single<ResponseDataWrapper<BooksResponseDTO>>
}
