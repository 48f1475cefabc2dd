/*
 * Gson-mapped duel payload: "_id" maps to duelId, "timeout" to timeoutSeconds, and every field is
 * nullable.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class GameStartedMessage(
        @SerializedName("_id") val duelId: String?,
        val isBotGame: Boolean?,
        @SerializedName("timeout") val timeoutSeconds: Long?,
        val players: List<PlayerMessage>?,
        val words: List<WordMessage>?
) : DuelInputMessage()
