package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain

import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendations
import io.reactivex.Single

interface OnboardingRecommendationsInteractor {

    /**
     * Loads recommendations for the onboarding answers and keeps them; fails when there are none
     * to show for this language.
     */
    fun loadRecommendations(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>
    ): Single<OnboardingRecommendations>

    /**
     * The recommendations kept by the last successful load.
     */
    fun getRecommendations(): Single<OnboardingRecommendations>
}
