/*
 * Holds the subscription screen settings, with a default for every field, and is Serializable so
 * it can be passed whole; allPlanIds merges the regular and onboarding plan lists.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewa_core.subscription.presentation.MountainButtonTrialParam
import java.io.Serializable

data class RemoteSubscriptionParams(
    val style: SubscriptionStyle = SubscriptionStyle.DEFAULT_WHITE,
    val onboardingStyle: SubscriptionStyle = SubscriptionStyle.SINGLE1,
    val canSkip: Boolean = true,
    val showNextButton: Boolean = true,
    val planIds: List<String> = emptyList(),
    val onoardingPlanIds: List<String> = emptyList(),
    val mountainPurchaseKey: MountainButtonTrialParam? = MountainButtonTrialParam.MOUNTAIN_TO_NEXT,
    val mountainButtonAppPlans: Boolean = false,
    val discounts: Map<String, Int> = emptyMap(),
): Serializable {
    val allPlanIds: List<String> by lazy {
        // The set drops duplicates while keeping insertion order, so planIds [a, b] and
        // onoardingPlanIds [b, c] give [a, b, c], with regular plans first; lazy builds this once,
        // on first access.
        mutableSetOf<String>().apply {
            addAll(planIds)
            addAll(onoardingPlanIds)
        }.toList()
    }
}
