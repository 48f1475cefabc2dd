/*
 * Incoming message with a player's answer result and running total score.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

data class AnswerCorrectness(
    val playerId: String,
    val correct: Boolean,
    val absoluteScore: Int,
) : DuelInputMessage()
