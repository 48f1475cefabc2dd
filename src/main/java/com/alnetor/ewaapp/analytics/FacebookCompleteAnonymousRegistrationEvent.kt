/*
 * Facebook event with no fields, reported under a fixed event name.
 */
package com.alnetor.ewaapp.analytics

class FacebookCompleteAnonymousRegistrationEvent : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
}
