/*
 * Fetches the raw recommendations response for a catalogue language code and a language level,
 * emitted once.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model.OnboardingRecommendationsResponse
import io.reactivex.Single

interface OnboardingRecommendationsRepository {
    fun getRecommendations(lang: String, languageLevel: String): Single<OnboardingRecommendationsResponse>
}
