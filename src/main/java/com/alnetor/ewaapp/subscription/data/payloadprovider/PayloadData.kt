/*
 * Identifiers that Gson serialises into the payment payload; every field defaults to null, and the
 * advertising property is written under the aaid key.
 */
package com.alnetor.ewaapp.subscription.data.payloadprovider

import com.google.gson.annotations.SerializedName

data class PayloadData(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("fierbaseId") val fierbaseId: String? = null,
    @SerializedName("appsflyerId") val appsflyerId: String? = null,
    @SerializedName("aaid") val advertising: String? = null,
    @SerializedName("environment") val environment: String? = null
)
