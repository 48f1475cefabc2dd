/*
 * Event for a failed upload of subscription receipt data, with the product details plus an
 * optional error code and text.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionActivatedUploadedFail(
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
    private val errorCode: Int?,
    private val errorText: String?
) : AnalyticEvent() {

    override val eventName: String = "Subscriptions_ReceiptDataUploadFailed"

    override val afEventName: String = "subscriptions"

    override val afSubtype: String = "receiptDataUploadFailed"

    /**
     * Insertion order is kept, and null error fields are omitted. error_code stays an Int, while
     * trial_days is sent as a string, for example "3".
     */
    override fun params(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        put("product_identifier", product)
        put("trial_days", "$trialDays")
        put("payment_system", paymentSystem)
        errorText?.let {
            put("error_text", it)
        }
        errorCode?.let {
            put("error_code", it)
        }
    }
}
