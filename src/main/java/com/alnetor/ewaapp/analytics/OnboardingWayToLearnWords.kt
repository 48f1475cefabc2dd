/*
 * Onboarding event for picking words as the way to learn.
 */
package com.alnetor.ewaapp.analytics

class OnboardingWayToLearnWords : AnalyticEvent() {
    override val eventName = "Onboarding_WayToLearn_Words"
    override val afEventName = "onboarding_way_to_learn"
    override val afSubtype = "words"
}
