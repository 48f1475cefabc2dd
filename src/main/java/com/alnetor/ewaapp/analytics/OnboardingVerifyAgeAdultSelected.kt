/*
 * Onboarding event for choosing the adult option on the age check; it takes its category from the
 * base class.
 */
package com.alnetor.ewaapp.analytics

class OnboardingVerifyAgeAdultSelected : OnboardingAnalyticEvent() {

    override val eventName: String
        get() = "Onboarding_VerifyAge_Adult"
}
