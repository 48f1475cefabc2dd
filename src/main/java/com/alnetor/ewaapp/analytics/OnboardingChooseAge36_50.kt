/*
 * Onboarding event for choosing the 36 to 50 age group.
 */
package com.alnetor.ewaapp.analytics

class OnboardingChooseAge36_50 : AnalyticEvent() {
    override val eventName = "Onboarding_Age_36_50"
    override val afEventName = "onboarding_age"
    override val afSubtype = "36-50"
}
