/*
 * Onboarding event for picking the beginner level on the language level step.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageLevelBeginnerSelected : AnalyticEvent() {
    override val eventName = "Onboarding_LanguageLevel_Beginner"
    override val afEventName = "onboarding_language_level"
    override val afSubtype = "beginner"
}
