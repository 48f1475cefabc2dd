/*
 * Turns the collected onboarding answers into a Single that carries the language, the level and
 * whether books or lessons are recommended, or into an error Single when recommendations can't be
 * made. It takes the learn-language page's value, falling back to "en", and requires that value to
 * be listed in configRecommendations. A null lang fails before that check. The level and
 * way-to-learn pages are then read, each with its own default.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class RecommendationsViewModelFunction(
    private val lang: String?,
    private val configRecommendations: List<String>
) : Function<OnboardingModel, SingleSource<out Triple<String, String, OnboardingRecommendationsType>>> {
    override fun apply(
        model: OnboardingModel
    ): SingleSource<out Triple<String, String, OnboardingRecommendationsType>> {

        val pageById: OnboardingPage? = model.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN)
        // A missing page, a page that isn't an OnboardingListPage, or a null value all fall back
        // to "en". For example, with no such page and config ["en"], the config check below
        // passes.
        val pageValue = (pageById as? OnboardingListPage)?.currentValue ?: ENG_INTERFACE_LANG

        val recommendation: Single<Triple<String, String, OnboardingRecommendationsType>> = when {
            lang == null -> {
                val error = IllegalStateException("Language was not picked")
                return Single.error(error)
            }
            !configRecommendations.contains(pageValue) -> {
                val error = IllegalStateException("Recommendations was turned off for $pageValue in config: $configRecommendations")
                Single.error(error)
            }
            else -> {
                val levelPage = model.getPageById(OnboardingPageId.LANGUAGE_LEVEL)
                val level = (levelPage as? OnboardingListPage)?.currentValue ?: DEFAULT_LEVEL

                val wayToLearnPage = model.getPageById(OnboardingPageId.WAY_TO_LEARN)
                val currentValue = (wayToLearnPage as? OnboardingListPage)?.currentValue ?: DEFAULT_WAY

                // Only "books" picks BOOKS; any other value, including the default "courses",
                // picks LESSONS.
                val recommendationType = when (currentValue) {
                    "books" -> OnboardingRecommendationsType.BOOKS
                    else -> OnboardingRecommendationsType.LESSONS
                }
                // The first element is lang, not the page value checked against the config.
                val data = Triple(lang, level, recommendationType)
                Single.just(data)
            }
        }


        return recommendation
    }

    private companion object {
        const val ENG_INTERFACE_LANG = "en"
        const val DEFAULT_LEVEL = "beginner"
        const val DEFAULT_WAY = "courses"
    }
}
