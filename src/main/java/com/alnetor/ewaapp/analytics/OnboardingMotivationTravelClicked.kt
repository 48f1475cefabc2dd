/*
 * Onboarding event for picking travel as the reason to learn.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationTravelClicked : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_Travel"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "travel"
}
