/*
 * Incoming duel message saying whether a player's answer was correct, with that player's total
 * score.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class AnswerCorrectness(
    val playerId: String,
    val correct: Boolean,
    val absoluteScore: Int,
) : DuelInputMessage()
