/*
 * Onboarding event marking that the whole onboarding flow was completed.
 */
package com.alnetor.ewaapp.analytics

class OnboardingCompleted : AnalyticEvent() {
    override val eventName = "Onboarding_Completed"
    override val afEventName = "onboarding"
    override val afSubtype = "completed"
}
