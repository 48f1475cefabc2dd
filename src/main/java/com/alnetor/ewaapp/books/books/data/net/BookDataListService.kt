package com.alnetor.ewaapp.books.books.data.net

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.books.books.data.dto.BookDifficultyResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.BookGenreResponseDTO
import io.reactivex.Single

/**
 * The lists the catalogue is filtered by: genres of a catalogue and difficulty levels of books.
 */
interface BookDataListService {

    fun getGenres(type: String): Single<ResponseDataWrapper<BookGenreResponseDTO>>

    fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>>
}
