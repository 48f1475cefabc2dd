/*
 * Purchase with fixed currency code "USD" and amount 0.01, taking no arguments.
 */
package com.alnetor.ewaapp.analytics

class FacebookTrialPurchaseEvent : FacebookPurchaseEvent("USD", 0.01)
