package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel

/**
 * Loaded recommendations and the kind to show first.
 */
data class OnboardingRecommendations(
    val viewModel: RecommendationsViewModel,
    val type: OnboardingRecommendationsType
)
