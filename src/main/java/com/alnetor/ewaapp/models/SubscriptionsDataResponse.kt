/*
 * Gson target pairing the user's subscription with the plan list. Either one stays null when it is
 * missing.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class SubscriptionsDataResponse(
    @SerializedName("user") val user: UserSubscriptionResponse?,
    @SerializedName("plans") val plans: List<SubscriptionPlan>?
)
