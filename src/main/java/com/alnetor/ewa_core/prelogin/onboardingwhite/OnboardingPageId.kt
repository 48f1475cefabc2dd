package com.alnetor.ewa_core.prelogin.onboardingwhite

/**
 * Enum class, which contain all available id's for OnboardingWhite stages
 */
enum class OnboardingPageId {
    /**
     * Declaration order sets each entry's ordinal, so inserting one shifts all later ordinals.
     */
    WELCOME,
    CHOOSE_LANGUAGE,
    LANGUAGE_TO_LEARN,
    LANGUAGE_LEVEL,
    AGE,
    MOTIVATION,
    WAY_TO_LEARN,
    PERSONAL_PROGRAM_CALCULATING,
    PERSONAL_PROGRAM_REPORT,
    SUBSCRIPTION,
    LEAVE_EMAIL,
    RECOMMENDATION
}
