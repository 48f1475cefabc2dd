/*
 * Gson-serialized payload holding the integer list written as JSON "dimensions".
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class WordCraftStartBodyPayload(
        @SerializedName("dimensions")
        var dimensions: List<Int>
)
