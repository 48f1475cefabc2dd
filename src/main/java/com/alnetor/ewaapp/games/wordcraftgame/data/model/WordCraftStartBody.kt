/*
 * Gson-serialized body pairing a JSON "type" string with a WordCraftStartBodyPayload.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class WordCraftStartBody(
    @SerializedName("type")
    var type: String,
    @SerializedName("payload")
    var payload: WordCraftStartBodyPayload
)
