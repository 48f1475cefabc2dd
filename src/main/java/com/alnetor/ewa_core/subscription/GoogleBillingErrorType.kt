/*
 * The kinds of failure that GoogleBillingException carries as errorType.
 */
package com.alnetor.ewa_core.subscription

enum class GoogleBillingErrorType {
    BILLING_UNAVAILABLE,
    SERVICE_TIMEOUT,
    SERVICE_UNAVAILABLE,
    ITEM_ALREADY_OWNED,
    UNKNOWN
}
