/*
 * Three nullable "showAfter" counts, for lessons, the reader and games; an absent key stays null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class LeaveEmailResponse(
    @SerializedName("showAfterLesson") val showAfterLesson: Int? = null,
    @SerializedName("showAfterReader") val showAfterReader: Int? = null,
    @SerializedName("showAfterGame") val showAfterGame: Int? = null
)
