package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import io.reactivex.Single

interface WordCraftRepository {

    fun wordCraftStart(): Single<GameState>

    /**
     * Emits the score the server gave for the finished game.
     */
    fun wordCraftFinish(wordCraftFinishBody: FinishStats): Single<Int>
}
