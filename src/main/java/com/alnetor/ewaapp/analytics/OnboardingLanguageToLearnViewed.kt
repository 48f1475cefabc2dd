/*
 * Parameterless analytic event reporting an onboarding active-profile visit under its fixed event
 * names.
 */
package com.alnetor.ewaapp.analytics

class OnboardingLanguageToLearnViewed : AnalyticEvent() {

    override val eventName: String = "Onboarding_ActiveProfile_Visited"

    override val afEventName: String = "onboarding_active_profile"

    override val afSubtype: String = "visited"
}
