package com.alnetor.ewa_core.prelogin.onboardingwhite

/**
 * Enum class, which defines version of onboarding
 */
enum class OnboardingVersion {
    /**
     * The only version; the trailing comma lets further entries follow without editing this line.
     */
    ONBOARDING_WHITE,
}
