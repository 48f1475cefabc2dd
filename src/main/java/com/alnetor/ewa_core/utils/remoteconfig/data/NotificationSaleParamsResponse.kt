/*
 * Gson model of one sale notification in the remote config. The JSON key "message" fills
 * messageByLangCode, a HashMap from language code to NotificationMessageResponse.
 * daysAfterRegistration may list several days, and validityDurationSeconds is in seconds. Missing
 * keys stay null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class NotificationSaleParamsResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("daysAfterRegistration") val daysAfterRegistration: List<Long>? = null,
    @SerializedName("timeOfDay") val timeOfDay: String? = null,
    @SerializedName("plan") val plan: String? = null,
    @SerializedName("discount") val discount: Int? = null,
    @SerializedName("validityDurationSeconds") val validityDurationSeconds: Long? = null,
    @SerializedName("handleDeepLink") val handleDeepLink: String? = null,
    @SerializedName("message") val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
