/*
 * Facebook event keyed by order id, overriding valueToSum with a fixed 0.01.
 */
package com.alnetor.ewaapp.analytics

class FacebookSubscriptionTrialEvent(private val orderId: String) : FacebookEvent() {
    override val eventName: String
        get() = "undefined"
    override val valueToSum: Double
        get() = 0.01
}
