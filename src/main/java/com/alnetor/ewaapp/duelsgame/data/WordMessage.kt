/*
 * A word with its id from JSON "_id" and its list of translations.
 */
package com.alnetor.ewaapp.duelsgame.data

import com.google.gson.annotations.SerializedName

data class WordMessage(
    @SerializedName("_id") val id: String?,
    val origin: String?,
    val translations: List<String>?
) : DuelInputMessage()
