/*
 * Onboarding event sent when the language level step is shown, named as visited.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageLevelViewed : AnalyticEvent() {
    override val eventName = "Onboarding_LanguageLevel_Visited"
    override val afEventName = "onboarding_language_level"
    override val afSubtype = "visited"
}
