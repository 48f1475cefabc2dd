/*
 * Onboarding event sent when the age step is shown, named as visited.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAgeViewed : AnalyticEvent() {
    override val eventName = "Onboarding_Age_Visited"
    override val afEventName = "onboarding_age"
    override val afSubtype = "visited"
}
