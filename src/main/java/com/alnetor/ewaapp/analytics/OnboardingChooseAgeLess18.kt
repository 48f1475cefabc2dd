/*
 * Onboarding event for choosing an age under 18, with subtype 0-17.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAgeLess18 : AnalyticEvent() {
    override val eventName = "Onboarding_Age_Less_18"
    override val afEventName = "onboarding_age"
    override val afSubtype = "0-17"
}
