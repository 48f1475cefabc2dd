/*
 * Duel-game data access: adds words, given by their ids, to learn.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

import io.reactivex.Completable

interface DuelsGameRepository {

    fun addWordsToLearn(wordIds: List<String>): Completable

}
