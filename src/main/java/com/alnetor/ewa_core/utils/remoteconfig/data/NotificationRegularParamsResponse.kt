/*
 * Gson model for a notification with an id, a trigger list and a string-keyed message map. All
 * fields are nullable with null defaults, so absent JSON keys stay null.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class NotificationRegularParamsResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("triggers") val triggers: List<NotificationTriggerResponse>? = null,
    @SerializedName("message") val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
