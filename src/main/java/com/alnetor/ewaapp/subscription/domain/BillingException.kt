/*
 * Sealed RuntimeException base that records a response code, a message and its PaymentSystem.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewaapp.models.PaymentSystem

sealed class BillingException(
    open val responseCode: Int,
    open val responseMessage: String,
    val paymentSystem: PaymentSystem
) : RuntimeException()
