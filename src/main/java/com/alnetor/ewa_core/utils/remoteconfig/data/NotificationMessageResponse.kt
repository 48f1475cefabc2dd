/*
 * Title and body of one notification, stored per language code in NotificationSaleParamsResponse.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class NotificationMessageResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null
)
