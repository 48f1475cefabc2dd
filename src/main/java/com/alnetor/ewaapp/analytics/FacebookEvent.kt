package com.alnetor.ewaapp.analytics

/**
 * Base of the Facebook app events: a name and the value to sum, none by default.
 */
abstract class FacebookEvent {
    abstract val eventName: String
    open val valueToSum: Double = 0.0
}
