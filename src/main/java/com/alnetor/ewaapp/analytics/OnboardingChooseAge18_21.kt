/*
 * Fixed-name analytics event for the 18-21 age choice during onboarding.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAge18_21: AnalyticEvent() {
    override val eventName = "Onboarding_Age_18_21"
    override val afEventName = "onboarding_age"
    override val afSubtype = "18-21"
}
