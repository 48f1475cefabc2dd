/*
 * Event for a successful upload of subscription receipt data, carrying the product, trial length
 * and payment system.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionActivatedUploadedSuccess(
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
) : AnalyticEvent() {

    override val eventName: String = "Subscriptions_ReceiptDataUploaded"

    override val afEventName: String = "subscriptions"

    override val afSubtype: String = "receiptDataUploaded"

    /**
     * trial_days is stringified, so 14 becomes "14".
     */
    override fun params(): Map<String, String> = mapOf(
        "product_identifier" to product,
        "trial_days" to "$trialDays",
        "payment_system" to paymentSystem
    )
}
