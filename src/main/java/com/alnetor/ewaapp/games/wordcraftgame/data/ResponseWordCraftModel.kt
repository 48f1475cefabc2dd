/*
 * Gson model of a word-craft game, mapping _id to gameId and the players array to player.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class ResponseWordCraftModel(
    @SerializedName("_id")
    val gameId: String,
    @SerializedName("payload")
    val payload: PayloadResponse,
    @SerializedName("words")
    val words: List<TranslateResponse>,
    @SerializedName("players")
    val player: List<Player>
)
