/*
 * Abstract base that fixes the category at "OnBoarding" through a getter; subclasses supply the
 * event name.
 */
package com.alnetor.ewaapp.analytics

abstract class OnboardingAnalyticEvent : AnalyticEvent() {

    override val eventCategory: String
        get() = "OnBoarding"

}
