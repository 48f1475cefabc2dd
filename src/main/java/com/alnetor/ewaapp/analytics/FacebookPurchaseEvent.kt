/*
 * Holds a currency code and amount; open so fixed-value purchases can subclass it.
 */
package com.alnetor.ewaapp.analytics

open class FacebookPurchaseEvent(
    val currencyCode: String,
    val purchaseAmount: Double,
)
