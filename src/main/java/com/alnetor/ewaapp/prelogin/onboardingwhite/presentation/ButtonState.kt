package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

/**
 * State of the onboarding Next button.
 */
data class ButtonState(
    val text: String,
    val enable: Boolean,
    val show: Boolean
)
