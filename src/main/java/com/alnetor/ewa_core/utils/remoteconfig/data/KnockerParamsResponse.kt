/*
 * Gson model of one knocker section, held per language key in RemoteAllKnockerParamsResponse.
 * daysAfterRegistration is a list of day numbers, and the validity duration is in seconds. plans
 * holds plan names as strings. Every property is nullable and stays null when its key is missing.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class KnockerParamsResponse(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("daysAfterRegistration") val daysAfterRegistration: List<Long>? = null,
    @SerializedName("validityDurationSeconds") val validityDurationSeconds: Long? = null,
    @SerializedName("plans") val plans: List<String>? = null,
    @SerializedName("discount") val discount: Int? = null,
    @SerializedName("closeButton") val closeButton: Boolean? = null,
    @SerializedName("showPresentPopup") val showPresentPopup: Boolean? = null,
    @SerializedName("showAfterLesson") val showAfterLesson: Int? = null,
    @SerializedName("showAfterGame") val showAfterGame: Int? = null,
    @SerializedName("showAfterReader") val showAfterReader: Int? = null
)
