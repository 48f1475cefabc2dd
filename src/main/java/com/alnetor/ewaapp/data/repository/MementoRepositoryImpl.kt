/*
 * Serves Memento games from the network, with a Room cache behind it. getGames fetches the list
 * for one difficulty and carries the locally kept completed flag onto each game. It stores each
 * game as its JSON text and falls back to the stored rows when that chain fails. getGame and
 * toGame read games back from those rows, and sendResult marks a game completed locally only after
 * the server accepts the result. All work is subscribed on the io scheduler.
 */
package com.alnetor.ewaapp.data.repository

import com.alnetor.ewaapp.data.database.room.dao.MementoDao
import com.alnetor.ewaapp.data.database.room.model.memento.MementoGameDbModel
import com.alnetor.ewaapp.data.network.api.MementoApi
import com.alnetor.ewaapp.data.network.model.memento.MementoGameResponse
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MementoRepositoryImpl @Inject constructor(
    private val mementoApi: MementoApi,
    private val mementoDao: MementoDao
) : MementoRepository {

    /**
     * One Gson instance is used both to write the data column and to read it back.
     */
    private val gson = Gson()

    /**
     * Example: the server lists A and B, and the cache holds A as completed. Both rows are
     * rewritten and A stays completed. If any step fails and no rows exist for the difficulty, the
     * original error is passed on.
     */
    override fun getGames(difficulty: Difficulty): Single<List<MementoGame>> =
        mementoApi.getGames(difficulty.value)
            .flatMap { games ->
                // Completion is kept locally, so it survives a reload of the list.
                mementoDao.getGames(difficulty.value)
                    .defaultIfEmpty(emptyList())
                    .toSingle()
                    .flatMap { cached ->
                        val completedIds = cached.filter { it.completed }.map { it.id }.toSet()
                        // Games without an id are dropped. The whole response object, words
                        // included, is kept as JSON in data.
                        val models = games.filter { it.id != null }.map {
                            MementoGameDbModel(it.id!!, difficulty.value, gson.toJson(it), completedIds.contains(it.id))
                        }
                        // Once the insert completes, the models just built flow on, not a fresh
                        // read from the table.
                        mementoDao.insertGames(models).toSingleDefault(models)
                    }
            }
            .onErrorResumeNext { error ->
                mementoDao.getGames(difficulty.value)
                    .filter { it.isNotEmpty() }
                    .switchIfEmpty(Single.error(error))
            }
            .map { models -> models.map(::toGame) }
            .subscribeOn(Schedulers.io())

    /**
     * toSingle turns an empty Maybe into a NoSuchElementException when no row has this id.
     */
    override fun getGame(gameId: String): Single<MementoGame> =
        mementoDao.getGame(gameId)
            .toSingle()
            .map(::toGame)
            .subscribeOn(Schedulers.io())

    /**
     * If the server call fails, setCompleted never runs and the game stays not complete.
     */
    override fun sendResult(gameId: String, mistakes: Int): Completable =
        mementoApi.sendResult(gameId, mapOf("mistakes" to mistakes))
            .andThen(mementoDao.setCompleted(gameId, true))
            .subscribeOn(Schedulers.io())

    override fun clearAllGames(): Completable =
        mementoDao.clearAllGames()
            .subscribeOn(Schedulers.io())

    /**
     * A difficulty string that matches no Difficulty value falls back to EASY. Words without an id
     * or image are dropped, and a missing origin becomes an empty string.
     */
    private fun toGame(model: MementoGameDbModel): MementoGame {
        // data holds the JSON that getGames wrote from a MementoGameResponse, so it parses back
        // into that type.
        val response = gson.fromJson(model.data, MementoGameResponse::class.java)
        return MementoGame(
            id = model.id,
            difficulty = Difficulty.values().firstOrNull { it.value == model.difficulty } ?: Difficulty.EASY,
            words = response.words.orEmpty()
                .filter { it.id != null && it.image != null }
                .map { MementoGame.Word(it.id!!, it.image!!, it.origin.orEmpty()) },
            isComplete = model.completed
        )
    }
}
