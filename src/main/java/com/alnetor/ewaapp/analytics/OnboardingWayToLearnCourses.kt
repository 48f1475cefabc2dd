/*
 * Onboarding event for picking courses as the way to learn.
 */
package com.alnetor.ewaapp.analytics

class OnboardingWayToLearnCourses : AnalyticEvent() {
    override val eventName = "Onboarding_WayToLearn_Courses"
    override val afEventName = "onboarding_way_to_learn"
    override val afSubtype = "courses"
}
