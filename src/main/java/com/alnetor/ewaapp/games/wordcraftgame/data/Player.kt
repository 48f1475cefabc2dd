/*
 * Gson model of a player, mapping the JSON key _id to playerId.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("_id")
    val playerId: String
)
