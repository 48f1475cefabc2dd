/*
 * Identifiers for the onboarding screens; the order of declaration fixes each constant's ordinal.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

enum class OnboardingPageId {
    WELCOME,
    CHOOSE_LANGUAGE,
    LANGUAGE_TO_LEARN,
    FEATURES,
    LANGUAGE_LEVEL,
    AGE,
    MOTIVATION,
    WAY_TO_LEARN,
    SUBSCRIPTION,
    RECOMMENDATION;

}
