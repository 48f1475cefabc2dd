/*
 * Fixed-name analytics event for a back tap during onboarding.
 */
package com.alnetor.ewaapp.analytics

class OnboardingBackPressed: AnalyticEvent() {
    override val eventName = "Onboarding_BackTapped"
    override val afEventName = "onboarding"
    override val afSubtype = "backTapped"
}
