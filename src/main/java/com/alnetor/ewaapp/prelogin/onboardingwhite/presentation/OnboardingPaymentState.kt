package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

/**
 * Sent by the subscription page to the onboarding root. acceptText replaces the Next text when
 * it is not blank.
 */
data class OnboardingPaymentState(
    val isPlansLoaded: Boolean,
    val isLoading: Boolean,
    val acceptText: String? = null
)
