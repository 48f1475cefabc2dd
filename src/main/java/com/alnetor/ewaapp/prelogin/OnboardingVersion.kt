/*
 * Lists the two onboarding variants, colored and white, as named constants.
 */
package com.alnetor.ewaapp.prelogin

enum class OnboardingVersion {
    ONBOARDING_COLORED,
    ONBOARDING_WHITE
}
