/*
 * Parameterless analytic event for tapping back on the subscriptions screen.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionBackClick : AnalyticEvent() {

    override val eventName: String = "Subscriptions_BackTapped"

    override val afEventName: String = "subscriptions"

    override val afSubtype: String = "backTapped"
}
