/*
 * Holds the language for a plans request; onboardingPlans defaults to false.
 */
package com.alnetor.ewaapp.subscription.domain

data class RequestPlansParams(
    val language: String,
    val onboardingPlans: Boolean = false
)
