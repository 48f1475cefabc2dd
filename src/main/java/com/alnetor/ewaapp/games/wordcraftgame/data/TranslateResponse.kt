/*
 * Gson model of one word: its origin text, its translations, and _id mapped to id.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class TranslateResponse(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("translations")
    val translations: List<String>,
    @SerializedName("_id")
    val id: String
)
