/*
 * Onboarding event for picking watching movies as the reason to learn the language.
 */
package com.alnetor.ewaapp.analytics

class OnboardingMotivationWatchMoviesClicked : AnalyticEvent() {
    override val eventName = "Onboarding_Motivation_WatchMovies"
    override val afEventName = "onboarding_motivation"
    override val afSubtype = "watchMovies"
}
