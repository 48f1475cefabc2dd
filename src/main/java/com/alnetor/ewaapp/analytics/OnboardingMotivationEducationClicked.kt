/*
 * Onboarding event for picking education as the reason to learn the language.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationEducationClicked : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_Education"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "education"
}
