/*
 * Analytics event for a retry tap after a subscription error, grouped under subscriptions as
 * retryTapped.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionRetryClickAfterError : AnalyticEvent() {

    override val eventName = "Subscriptions_RetryTapped"

    override val afEventName: String = "subscriptions"
    override val afSubtype: String? = "retryTapped"
}
