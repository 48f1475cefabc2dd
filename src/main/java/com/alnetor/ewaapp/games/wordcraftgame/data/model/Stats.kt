/*
 * One Gson-mapped stats entry carrying the integer JSON "score" field.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class Stats(
        @SerializedName("score")
        val score: Int
)
