/*
 * Fetches onboarding recommendations for a language and level from ApiService and unwraps the
 * response envelope to its result.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsRepository
import io.reactivex.Single
import javax.inject.Inject

class OnboardingRecommendationsRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : OnboardingRecommendationsRepository {

    /**
     * The arguments pass through unchanged. The Single fails whenever the API call fails, since
     * nothing is caught here.
     */
    override fun getRecommendations(
        lang: String,
        languageLevel: String
    ): Single<OnboardingRecommendationsResponse> =
        apiService.getOnBoardingRecommendations(lang, languageLevel)
            .map { it.result }
}
