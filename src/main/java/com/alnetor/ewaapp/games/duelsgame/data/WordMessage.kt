/*
 * Gson-mapped word whose "_id" key maps to id, with an origin string and a nullable list of
 * translations.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class WordMessage(
        @SerializedName("_id") val id: String?,
        val origin: String?,
        val translations: List<String>?
) : DuelInputMessage()
