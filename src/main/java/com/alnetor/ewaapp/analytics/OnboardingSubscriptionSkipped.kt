/*
 * Onboarding event for skipping the subscription offer shown during the onboarding flow.
 */
package com.alnetor.ewaapp.analytics

class OnboardingSubscriptionSkipped : AnalyticEvent() {
    override val eventName = "Onboarding_Subscription_Skipped"
    override val afEventName = "onboarding_subscription"
    override val afSubtype = "skipped"
}
