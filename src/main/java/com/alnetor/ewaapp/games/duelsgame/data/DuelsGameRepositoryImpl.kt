/*
 * Sends the given word ids to the API in one add-words request, with all of them under a single
 * item tagged "learning". It subscribes to the call on the IO scheduler, so the network work runs
 * off the caller's thread.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestItemDTO
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DuelsGameRepositoryImpl constructor(
    private val apiService: ApiService
) : DuelsGameRepository {
    override fun addWordsToLearn(wordIds: List<String>): Completable =
        AddWordToLearnRequestDTO(listOf(AddWordToLearnRequestItemDTO("learning", wordIds)))
            .let { apiService.addWordsToLearn(it) }
            .subscribeOn(Schedulers.io())
}
