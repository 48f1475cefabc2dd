/*
 * Onboarding event for picking books as the way to learn.
 */
package com.alnetor.ewaapp.analytics

class OnboardingWayToLearnBooks : AnalyticEvent() {
    override val eventName = "Onboarding_WayToLearn_Books"
    override val afEventName = "onboarding_way_to_learn"
    override val afSubtype = "books"
}
