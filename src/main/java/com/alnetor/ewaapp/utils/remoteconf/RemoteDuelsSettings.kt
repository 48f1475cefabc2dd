/*
 * Duel scores per correct and incorrect answer, parsed by Gson from same-named JSON keys.
 */
package com.alnetor.ewaapp.utils.remoteconf

import com.google.gson.annotations.SerializedName

data class RemoteDuelsSettings(
    @SerializedName("correctAnswerScore")
    val correctAnswerScore: Int,
    @SerializedName("incorrectAnswerScore")
    val incorrectAnswerScore: Int
)
