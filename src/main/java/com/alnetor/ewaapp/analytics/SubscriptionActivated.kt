/*
 * Event for an activated subscription, carrying the product, trial length and payment system.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionActivated(
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
) : AnalyticEvent() {

    override val eventName: String = "Subscriptions_Activated"

    override val afEventName: String = "subscriptions"

    override val afSubtype: String = "activated"

    /**
     * trial_days is turned into a string, so 7 is sent as "7" and every value in the map is a
     * string.
     */
    override fun params(): Map<String, String> = mapOf(
        "product_identifier" to product,
        "trial_days" to "$trialDays",
        "payment_system" to paymentSystem
    )
}
