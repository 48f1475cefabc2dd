/*
 * Points for a correct and an incorrect duel answer; each stays null when the config omits it.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class RemoteDuelsSettingsResponse(
    @SerializedName("correctAnswerScore") val correctAnswerScore: Int? = null,
    @SerializedName("incorrectAnswerScore") val incorrectAnswerScore: Int? = null
)
