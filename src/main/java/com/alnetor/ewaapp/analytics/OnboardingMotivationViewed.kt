/*
 * Onboarding event sent when the motivation step is shown, named as visited.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationViewed : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_Visited"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "visited"
}
