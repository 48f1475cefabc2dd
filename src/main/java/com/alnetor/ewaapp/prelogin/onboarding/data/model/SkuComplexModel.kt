/*
 * Bundles a subscription plan with its SKU row data and an optional language.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model

import com.alnetor.ewaapp.models.SubscriptionPlan

data class SkuComplexModel(
    val plan: SubscriptionPlan,
    val skuData: SkuRowData,
    val language: String? = null
)
