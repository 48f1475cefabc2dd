/*
 * Onboarding event sent when the step for choosing a language is shown.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageChooseViewed : AnalyticEvent() {
    override val eventName = "Onboarding_Language_Visited"
    override val afEventName = "onboarding_language"
    override val afSubtype = "visited"
}
