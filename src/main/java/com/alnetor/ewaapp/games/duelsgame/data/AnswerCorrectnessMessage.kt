/*
 * Incoming duel message reporting whether a player's answer was correct; Gson fills absoluteScore
 * from the JSON key score.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class AnswerCorrectnessMessage(
    val playerId: String,
    val correct: Boolean,
    @SerializedName("score") val absoluteScore: Int
) : DuelInputMessage()
