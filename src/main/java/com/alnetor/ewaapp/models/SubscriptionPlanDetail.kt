/*
 * Gson models for a detailed subscription plan, which pairs a base price and currency with a user
 * price and currency. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and Gson leaves any missing key at its default.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

/**
 * Detailed subscription plan data class
 */
data class SubscriptionPlanDetail(
        @SerializedName("name")
        val name : String = "",
        @SerializedName("type")
        val type: ProductType = ProductType.SUBSCRIPTION,
        @SerializedName("discount")
        val discount : Int = 0,
        @SerializedName("description")
        val description : String = "",
        @SerializedName("price")
        val price : Double = 0.0,
        @SerializedName("currency")
        val currency : String = "",
        @SerializedName("userPrice")
        val userPrice : Double = 0.0,
        @SerializedName("userCurrency")
        val userCurrency : String = "",
        @SerializedName("trialPeriod")
        val trialPeriod : Int = 0,
        @SerializedName("period")
        val period : Int = 0,
        @SerializedName("unit")
        val unitPeriod : UnitSubscriptionPeriod = UnitSubscriptionPeriod.MONTH)

/**
 * The unit of a plan's period (e.g. 3 MONTH).
 */
enum class UnitSubscriptionPeriod {
    /**
     * The JSON key unit fills unitPeriod, and together with period it gives a length such as 3
     * MONTH.
     */
    @SerializedName("day") DAY,
    @SerializedName("week") WEEK,
    @SerializedName("month") MONTH,
    @SerializedName("year") YEAR
}
