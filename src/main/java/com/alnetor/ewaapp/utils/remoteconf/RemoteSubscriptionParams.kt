/*
 * Subscription screen settings read by Gson. Every field has a default, so Kotlin emits a
 * no-argument constructor and Gson keeps those defaults for keys absent from the JSON;
 * showTrialWarning maps to the showSkipTrialWarning key.
 */
package com.alnetor.ewaapp.utils.remoteconf

import com.alnetor.ewaapp.subscription.data.model.SubscriptionStyle
import com.google.gson.annotations.SerializedName

data class RemoteSubscriptionParams(
    @SerializedName("style")
    val style: SubscriptionStyle = SubscriptionStyle.DEFAULT,
    @SerializedName("onboardingStyle")
    val onboardingStyle: SubscriptionStyle? = null,
    @SerializedName("canSkip")
    val canSkip: Boolean = true,
    @SerializedName("showNextButton")
    val showNextButton: Boolean = false,
    @SerializedName("plans")
    val plans: List<String> = emptyList(),
    @SerializedName("onboardingPlans")
    val onboardingPlans: List<String> = emptyList(),
    @SerializedName("showSkipTrialWarning")
    val showTrialWarning: Boolean = false
)
