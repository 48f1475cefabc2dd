/*
 * Gson model with an optional timeout and a string-keyed message map. Every field defaults to
 * null, so missing JSON keys leave it null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class NotificationOnboardNotFinishedParamsResponse(
    @SerializedName("timeout") val timeout: Long? = null,
    @SerializedName("message") val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
