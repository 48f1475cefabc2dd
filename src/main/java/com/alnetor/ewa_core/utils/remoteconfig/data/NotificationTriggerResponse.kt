package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

/**
 * weekday: comma-separated "mon".."sun"; timeOfDay: "HH:mm".
 */
data class NotificationTriggerResponse(
    @SerializedName("weekday") val weekday: String? = null,
    @SerializedName("timeOfDay") val timeOfDay: String? = null
)
