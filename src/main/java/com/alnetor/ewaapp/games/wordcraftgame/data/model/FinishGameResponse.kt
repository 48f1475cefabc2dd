/*
 * Gson maps the reply's JSON "stats" array into a list of Stats.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class FinishGameResponse(
        @SerializedName("stats")
        val stats: List<Stats>
)
