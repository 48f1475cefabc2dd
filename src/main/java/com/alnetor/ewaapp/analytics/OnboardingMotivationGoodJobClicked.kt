/*
 * Onboarding event for picking a good job as the reason to learn the language.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationGoodJobClicked : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_GoodJob"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "goodJob"
}
