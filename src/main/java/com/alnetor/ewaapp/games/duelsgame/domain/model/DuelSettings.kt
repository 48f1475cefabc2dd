/*
 * Settings of one duel; getScoresByCorrect picks an answer's points, e.g. a correct answer with
 * correctScore 10 gives 10.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

import java.util.Date

data class DuelSettings(
    val duelId: String,
    val isBotGame: Boolean,
    val correctScore: Int,
    val incorrectScore: Int,
    val durationTimeMs: Long,
    val startTime: Date,
) {

    fun getScoresByCorrect(correct: Boolean): Int {
        return if (correct) correctScore else incorrectScore
    }
}
