package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewaapp.data.network.model.memento.MementoGameResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the Memento game server calls.
 */
interface MementoApi {

    /**
     * The games of one difficulty ("easy", "normal", "hard"), wrapped in "result".
     */
    @GET("memento/games")
    fun getGames(@Query("difficulty") difficulty: String): Single<List<MementoGameResponse>>

    /**
     * Reports a game played through; the body is {"mistakes": n}.
     */
    @POST("memento/games/{id}/result")
    fun sendResult(@Path("id") gameId: String, @Body body: Map<String, Int>): Completable
}
