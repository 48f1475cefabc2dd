/*
 * Event sent when the onboarding flow itself is first shown.
 */
package com.alnetor.ewaapp.analytics

class OnboardingViewed : AnalyticEvent() {
    override val eventName = "Onboarding_Visited"
    override val afEventName = "onboarding"
    override val afSubtype = "visited"
}
