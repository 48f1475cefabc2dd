/*
 * Request body for activating a purchase; Gson serialises the sign property under the receipt key.
 */
package com.alnetor.ewaapp.subscription.data.model

import com.google.gson.annotations.SerializedName

data class ActivateHuaweiPayRequestModel(
    @SerializedName("productId") val productId: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("receipt") val sign: String
)
