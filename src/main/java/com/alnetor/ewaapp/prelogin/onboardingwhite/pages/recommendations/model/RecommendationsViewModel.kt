/*
 * Book and lesson lists shown on the recommendations pages.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model

data class RecommendationsViewModel(
    val books: List<RecommendationsBooksViewModel>,
    val lessons: List<RecommendationsLessonsViewModel>
)
