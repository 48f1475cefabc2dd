/*
 * Gson model of one subscription section, held per language key in
 * RemoteAllSubscriptionParamsResponse. style, onboardingStyle and mountainPurchaseKey are enums,
 * so an unrecognised string reads as null, just like a missing key. plans and onboardingPlans list
 * plan names as strings. discounts maps a string key to an Int.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class RemoteSubscriptionParamsResponse(
    @SerializedName("style") val style: RemoteSubscriptionStyleResponse? = null,
    @SerializedName("onboardingStyle") val onboardingStyle: RemoteSubscriptionStyleResponse? = null,
    @SerializedName("canSkip") val canSkip: Boolean? = null,
    @SerializedName("showNextButton") val showNextButton: Boolean? = null,
    @SerializedName("plans") val plans: List<String>? = null,
    @SerializedName("onboardingPlans") val onboardingPlans: List<String>? = null,
    @SerializedName("mountainPurchaseKey") val mountainPurchaseKey: MountainButtonTrialResponse? = null,
    @SerializedName("mountainButtonAppPlans") val mountainButtonAppPlans: Boolean? = null,
    @SerializedName("discounts") val discounts: Map<String, Int>? = null
)
