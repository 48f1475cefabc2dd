/*
 * Analytics event for a failed or canceled subscription purchase. Its params always carry the
 * payment system and add the error text and code only when they are present.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionError(
    private val errorCode: Int?,
    private val errorText: String?,
    private val paymentSystem: String,
) : AnalyticEvent() {

    override val eventName = "Subscriptions_FailedOrCanceled"

    override val afEventName: String = "subscriptions"
    override val afSubtype: String? = "failedOrCanceled"

    override fun params(): Map<String, Any> {
        val arguments = mutableMapOf<String, Any>()

        arguments["payment_system"] = paymentSystem

        // Null fields are left out because the map holds only non-null values.
        if (errorText != null) {
            arguments["error_text"] = errorText
        }

        if (errorCode != null) {
            arguments["error_code"] = errorCode
        }

        return arguments
    }
}
