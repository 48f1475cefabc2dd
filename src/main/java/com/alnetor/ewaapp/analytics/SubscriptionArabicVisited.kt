/*
 * NewSubscription event Subscriptions_ArabicVisited, whose params map the given sourcePage string
 * to the single key "sourcePage".
 */
package com.alnetor.ewaapp.analytics

class SubscriptionArabicVisited(private val sourcePage: String) : AnalyticEvent() {
    override val eventCategory: String = "NewSubscription"
    override val eventName: String = "Subscriptions_ArabicVisited"
    override fun params(): Map<String, Any> {
        return mapOf("sourcePage" to sourcePage)
    }
}
