/*
 * Abstract base that fixes the category "SignUp", so each subclass only supplies an event name.
 */
package com.alnetor.ewaapp.analytics

abstract class SignUpAnalyticEvent: AnalyticEvent() {
    override val eventCategory: String = "SignUp"
}
