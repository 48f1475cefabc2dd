/*
 * Onboarding event for choosing an age over 50, with subtype 50+.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAgeMore50 : AnalyticEvent() {
    override val eventName = "Onboarding_Age_More_50"
    override val afEventName = "onboarding_age"
    override val afSubtype = "50+"
}
