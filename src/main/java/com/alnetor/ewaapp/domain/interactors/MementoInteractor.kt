/*
 * Gives the Memento screens one entry point to the game repository. Listing games of a difficulty,
 * loading one game and sending a result each pass straight to the repository and come back as Rx
 * streams.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The Memento game's domain: its games (repository), the user's words and the user.
 */
class MementoInteractor(
    private val repository: MementoRepository,
    private val dictionaryInteractor: DictionaryInteractor,
    private val userInteractor: UserInteractor
) {

    /**
     * Caching and any fallback come from the repository; nothing is added here.
     */
    fun getGames(difficulty: Difficulty): Single<List<MementoGame>> = repository.getGames(difficulty)

    fun getGame(gameId: String): Single<MementoGame> = repository.getGame(gameId)

    /**
     * The mistake count is passed on unchanged, and the stream completes when the repository's
     * does.
     */
    fun sendResult(gameId: String, mistakes: Int): Completable = repository.sendResult(gameId, mistakes)
}
