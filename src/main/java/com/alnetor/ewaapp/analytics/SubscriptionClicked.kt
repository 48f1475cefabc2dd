/*
 * Event for tapping a subscription product, carrying the product, trial length and payment system.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionClicked(
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
) : AnalyticEvent() {

    override val eventName: String = "Subscriptions_Tapped"

    override val afEventName: String = "subscriptions"

    override val afSubtype: String = "tapped"

    /**
     * All values are strings, and trial_days 0 is sent as "0".
     */
    override fun params(): Map<String, String> = mapOf(
        "product_identifier" to product,
        "trial_days" to "$trialDays",
        "payment_system" to paymentSystem
    )
}
