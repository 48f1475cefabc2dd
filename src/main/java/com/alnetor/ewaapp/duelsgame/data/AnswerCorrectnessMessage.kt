/*
 * Incoming duel message about one player's answer; Gson fills absoluteScore from "score".
 */
package com.alnetor.ewaapp.duelsgame.data

import com.google.gson.annotations.SerializedName

data class AnswerCorrectnessMessage(
    val playerId: String, val correct: Boolean, @SerializedName("score") val absoluteScore: Int
) : DuelInputMessage()
