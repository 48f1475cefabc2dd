/*
 * Gson-mapped player entry whose "_id" key maps to id, with nullable settings.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class PlayerMessage(
        @SerializedName("_id") val id: String?,
        val settings: PlayerSettingsMessage?
) : DuelInputMessage()
