/*
 * Fixed settings of one duel, including its points for right and wrong answers.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

import java.util.Date

data class DuelSettings(
    val duelId: String,
    val isBotGame: Boolean,
    val correctScore: Int,
    val incorrectScore: Int,
    val durationTimeMs: Long,
    val startTime: Date
) {

    /**
     * With correctScore 10 and incorrectScore 0, a wrong answer scores 0.
     */
    fun getScoresByCorrect(correct: Boolean): Int {
        return if (correct) correctScore else incorrectScore
    }

}
