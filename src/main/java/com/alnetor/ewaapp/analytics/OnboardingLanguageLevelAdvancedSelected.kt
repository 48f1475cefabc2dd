/*
 * Onboarding event for picking the advanced level on the language level step.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageLevelAdvancedSelected : AnalyticEvent() {
    override val eventName = "Onboarding_LanguageLevel_Advanced"
    override val afEventName = "onboarding_language_level"
    override val afSubtype = "advanced"
}
