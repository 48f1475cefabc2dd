/*
 * NewSubscription event ChineseSubscription_Visited, whose params map the given sourcePage string
 * to the single key "sourcePage".
 */
package com.alnetor.ewaapp.analytics

class SubscriptionChineseVisited(
    private val sourcePage: String
) : AnalyticEvent() {
    override val eventCategory: String = "NewSubscription"
    override val eventName: String = "ChineseSubscription_Visited"
    override fun params(): Map<String, Any> {
        return mapOf("sourcePage" to sourcePage)
    }
}
