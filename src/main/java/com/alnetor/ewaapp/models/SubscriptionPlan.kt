package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

/**
 * Compact subscription plan data class
 */
data class SubscriptionPlan(
        @SerializedName("name")
        val name : String = "",
        @SerializedName("discount")
        val discount : Int = 0
) {
}
