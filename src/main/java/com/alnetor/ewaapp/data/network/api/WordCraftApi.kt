package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewaapp.games.wordcraftgame.data.ResponseWordCraftModel
import com.alnetor.ewaapp.games.wordcraftgame.data.model.FinishGameResponse
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBody
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The word-craft game server. Both calls post a typed command ("StartGame" / "FinishGame") to the
 * same path; the host comes from the word-craft endpoint provider.
 */
interface WordCraftApi {

    @POST("wordcraft")
    fun startWordCraftGame(@Body wordCraftStartBody: WordCraftStartBody): Single<ResponseWordCraftModel>

    @POST("wordcraft")
    fun finishWordCraftGame(@Body wordCraftStartBody: FinishStats): Single<FinishGameResponse>
}
