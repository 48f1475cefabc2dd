/*
 * Onboarding event for choosing the teen option on the age check; it takes its category from the
 * base class.
 */
package com.alnetor.ewaapp.analytics

class OnboardingVerifyAgeTeenSelected : OnboardingAnalyticEvent() {

    override val eventName: String
        get() = "Onboarding_VerifyAge_Teen"
}
