/*
 * Gson-mapped player record whose id comes from the JSON "_id" field.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.google.gson.annotations.SerializedName

data class PlayerMessage(
    @SerializedName("_id") val id: String?,
    val settings: PlayerSettingsMessage?
) : DuelInputMessage()
