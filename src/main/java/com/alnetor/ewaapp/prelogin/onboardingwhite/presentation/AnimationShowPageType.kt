package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

/**
 * How the next page comes in: from the right (NEXT), from the left (BACK) or without a slide.
 */
enum class AnimationShowPageType {
    NEXT,
    BACK,
    NONE
}
