/*
 * Analytics event for visiting the subscriptions screen. It carries the page the visit came from
 * and the screen style.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionVisited(
    private val sourcePage: String,
    private val style: String,
) : AnalyticEvent() {

    override val eventName = "Subscriptions_Visited"

    override val afEventName: String = "subscriptions"
    override val afSubtype: String? = "visited"

    override fun params(): Map<String, String> {
        return mapOf("sourcePage" to sourcePage, "style" to style)
    }
}
