/*
 * Declares the two lists behind the catalogue filters, genres and difficulty levels, each fetched
 * as an RxJava Single of DTO items.
 */
package com.alnetor.ewaapp.books.books.domain.repository

import com.alnetor.ewaapp.books.books.data.dto.BookDifficultyResponseItemDTO
import com.alnetor.ewaapp.books.books.data.dto.BookGenreResponseItemDTO
import io.reactivex.Single

interface BookDataListRepository {

    /** type is "books" or "articles". */
    fun getGenres(type: String): Single<List<BookGenreResponseItemDTO>>

    fun getDifficulties(): Single<List<BookDifficultyResponseItemDTO>>
}
