/*
 * Unwraps the genre and difficulty lists from their server wrappers, so callers get plain item
 * lists.
 */
package com.alnetor.ewaapp.books.books.data.repository

import com.alnetor.ewaapp.books.books.data.dto.BookDifficultyResponseItemDTO
import com.alnetor.ewaapp.books.books.data.dto.BookGenreResponseItemDTO
import com.alnetor.ewaapp.books.books.data.net.BookDataListService
import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository
import io.reactivex.Single

class BookDataListRepositoryImpl(
    private val service: BookDataListService
) : BookDataListRepository {

    /**
     * type picks the catalogue; map strips the wrapper, and a failed request reaches the
     * subscriber as the Single's error.
     */
    override fun getGenres(type: String): Single<List<BookGenreResponseItemDTO>> =
        service.getGenres(type).map { it.result.items }

    override fun getDifficulties(): Single<List<BookDifficultyResponseItemDTO>> =
        service.getDifficulties().map { it.result.items }
}
