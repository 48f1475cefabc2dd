/*
 * Onboarding event for picking the intermediate level on the language level step.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageLevelIntermediateSelected : AnalyticEvent() {
    override val eventName = "Onboarding_LanguageLevel_Intermediate"
    override val afEventName = "onboarding_language_level"
    override val afSubtype = "intermediate"
}
