/*
 * Groups a subscription plan with an optional language and an optional plan detail, both null by
 * default.
 */
package com.alnetor.ewaapp.subscription.data

import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.models.SubscriptionPlanDetail

data class StripePlanCompexModel(
    var plan: SubscriptionPlan,
    var language: String? = null,
    var detail: SubscriptionPlanDetail? = null
)
