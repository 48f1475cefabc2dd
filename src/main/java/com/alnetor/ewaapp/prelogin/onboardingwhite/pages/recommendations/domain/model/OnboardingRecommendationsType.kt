package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model

/**
 * The order is the ViewPager position of each kind.
 */
enum class OnboardingRecommendationsType {
    BOOKS,
    LESSONS
}
