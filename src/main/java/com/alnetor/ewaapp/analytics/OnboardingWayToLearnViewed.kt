/*
 * Onboarding event sent when the way-to-learn step is shown, named as visited.
 */
package com.alnetor.ewaapp.analytics

class OnboardingWayToLearnViewed : AnalyticEvent() {
    override val eventName = "Onboarding_WayToLearn_Visited"
    override val afEventName = "onboarding_way_to_learn"
    override val afSubtype = "visited"
}
