/*
 * Gson response carrying the list of detailed subscription plans, possibly null.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class AllSubscriptionPlansResponse(
        @SerializedName("plans")
        val plans : List<SubscriptionPlanDetail>?
)
