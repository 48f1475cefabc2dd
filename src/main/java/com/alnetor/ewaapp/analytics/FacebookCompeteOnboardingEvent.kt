/*
 * Facebook event keeping an onboarding steps string under a fixed event name.
 */
package com.alnetor.ewaapp.analytics

class FacebookCompeteOnboardingEvent(private val onboardSteps: String) : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
}
