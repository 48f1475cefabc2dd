/*
 * Game-start payload from the server; Gson maps the JSON keys "_id" and "timeout" onto duelId and
 * timeoutSeconds.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.google.gson.annotations.SerializedName

data class GameStartedMessage(
    @SerializedName("_id")
    val duelId: String?,
    val isBotGame: Boolean?,
    @SerializedName("timeout")
    val timeoutSeconds: Long?,
    val players: List<PlayerMessage>?,
    val words: List<WordMessage>?
) : DuelInputMessage()
