package com.alnetor.ewaapp.domain.repository

import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import io.reactivex.Completable
import io.reactivex.Single

interface MementoRepository {

    /**
     * The games of a difficulty from the server, cached; the cache answers when the server can't.
     */
    fun getGames(difficulty: Difficulty): Single<List<MementoGame>>

    /**
     * A game loaded before by getGames.
     */
    fun getGame(gameId: String): Single<MementoGame>

    /**
     * Sends the result of a game played through and marks it completed.
     */
    fun sendResult(gameId: String, mistakes: Int): Completable

    /**
     * Forgets every cached Memento game, e.g. after sign-out or a change of language.
     */
    fun clearAllGames(): Completable
}
