/*
 * Onboarding event for choosing the 22 to 35 age group.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAge22_35 : AnalyticEvent() {
    override val eventName = "Onboarding_Age_22_35"
    override val afEventName = "onboarding_age"
    override val afSubtype = "22-35"
}
