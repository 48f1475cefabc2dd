package com.alnetor.ewa_core.subscription

/**
 * Base of the failures a payment system reports.
 */
open class BillingException(message: String? = null) : RuntimeException(message)
