package com.alnetor.ewa_core.subscription.presentation

import androidx.annotation.DrawableRes
import com.alnetor.ewaapp.R

/**
 * Colour of the onboarding "next" button; colorRes is the button background.
 */
enum class OnboardingColorButtonStyle(@DrawableRes val colorRes: Int) {
    YELLOW(R.drawable.bg_onboarding_button_yellow),
    GREEN(R.drawable.bg_onboarding_button_green)
}
