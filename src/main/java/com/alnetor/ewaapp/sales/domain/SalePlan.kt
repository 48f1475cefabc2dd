/*
 * Holds one subscription plan on sale, with its active window, sale kind and language.
 */
package com.alnetor.ewaapp.sales.domain

import com.alnetor.ewaapp.models.SubscriptionPlan

import java.util.Date

data class SalePlan(
    val plan: SubscriptionPlan,
    val start: Date,
    val end: Date,
    val type: SaleType,
    val language: String
)
