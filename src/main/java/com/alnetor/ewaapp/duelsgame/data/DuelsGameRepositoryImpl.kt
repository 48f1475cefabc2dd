/*
 * Duel repository that sends word updates to the backend through ApiService.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestItemDTO
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameRepository
import com.alnetor.ewaapp.network.ApiService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DuelsGameRepositoryImpl(
    private val apiService: ApiService
): DuelsGameRepository {

    /**
     * Puts all ids into one request item with the "learning" status and subscribes on the io
     * scheduler, so the network call runs off the caller's thread.
     */
    override fun addWordsToLearn(wordIds: List<String>): Completable =
        apiService.addWordsToLearn(AddWordToLearnRequestDTO(listOf(AddWordToLearnRequestItemDTO("learning", wordIds))))
            .subscribeOn(Schedulers.io())

}
