/*
 * Gson target holding the user's id, read from "_id", and an optional subscription kind.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class UserSubscriptionResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("subscription") val subscriptionType: SubscriptionType?
)
