/*
 * Onboarding event for picking communicating as the reason to learn the language.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationCommunicateClicked : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_Communicate"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "communicate"
}
