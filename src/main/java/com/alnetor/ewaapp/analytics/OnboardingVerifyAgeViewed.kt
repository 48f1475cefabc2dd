/*
 * Onboarding event for viewing the age-check step; it takes its category from the base class.
 */
package com.alnetor.ewaapp.analytics

class OnboardingVerifyAgeViewed : OnboardingAnalyticEvent() {

    override val eventName: String
        get() = "Onboarding_VerifyAge_Visited"
}
