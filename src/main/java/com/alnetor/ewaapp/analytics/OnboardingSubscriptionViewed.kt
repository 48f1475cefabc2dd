/*
 * Onboarding event sent when the subscription offer is shown during onboarding.
 */
package com.alnetor.ewaapp.analytics

class OnboardingSubscriptionViewed : AnalyticEvent() {
    override val eventName = "Onboarding_Subscription_Visited"
    override val afEventName = "onboarding_subscription"
    override val afSubtype = "visited"
}
