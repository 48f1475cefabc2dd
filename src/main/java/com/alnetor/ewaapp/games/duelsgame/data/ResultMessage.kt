/*
 * Duel outcome values, mapped by Gson from their lowercase JSON names.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

enum class ResultMessage {
    @SerializedName("win")
    WIN,
    @SerializedName("draw")
    DRAW,
    @SerializedName("loose")
    LOOSE
}
