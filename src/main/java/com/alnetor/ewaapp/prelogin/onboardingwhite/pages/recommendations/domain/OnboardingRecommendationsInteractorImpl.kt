/*
 * Loads onboarding recommendations from a repository and keeps the last successful result in
 * memory. loadRecommendations turns the onboarding answers into a language, a level and a
 * preferred kind through RecommendationsViewModelFunction. It resolves the language to a catalogue
 * code, fetches the response and trims it into books and lessons. The result is stored only when
 * the whole chain succeeds. getRecommendations reads that stored value, so it gives data only
 * after a load has succeeded; before that it emits an IllegalStateException.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendations
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OnboardingRecommendationsInteractorImpl @Inject constructor(
    private val repository: OnboardingRecommendationsRepository,
    private val languageUseCase: LanguageUseCase
) : OnboardingRecommendationsInteractor {

    @Volatile
    private var recommendations: OnboardingRecommendations? = null

    override fun loadRecommendations(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>
    ): Single<OnboardingRecommendations> {
        // Nothing runs until subscription. subscribeOn(io) then moves the mapping, the language
        // lookup and the request off the subscriber's thread.
        return Single.just(onboardingModel)
            .flatMap(RecommendationsViewModelFunction(lang, configRecommendations))
            .flatMap { (language, level, type) ->
                getLanguageCode(language)
                    .flatMap { code -> repository.getRecommendations(code, level) }
                    .map { response -> createRecommendations(response, type) }
            }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { recommendations = it }
    }

    override fun getRecommendations(): Single<OnboardingRecommendations> {
        // Returns whatever the last successful load stored. A failed or unfinished load leaves the
        // earlier value, or null, in place.
        return recommendations?.let { Single.just(it) }
            ?: Single.error(IllegalStateException("Recommendations were not loaded"))
    }

    /**
     * The code as the catalogue writes it; an unknown language is sent as given.
     */
    private fun getLanguageCode(lang: String): Single<String> =
        languageUseCase.getLanguages()
            .firstOrError()
            .map { languages -> languages.firstOrNull { it.equalsWithLanguage(lang) }?.code ?: lang }
            .onErrorReturnItem(lang)

    /**
     * Each page shows exactly three items, so a kind with fewer is left out. The preferred kind
     * falls back to the other one.
     */
    private fun createRecommendations(
        response: OnboardingRecommendationsResponse,
        preferredType: OnboardingRecommendationsType
    ): OnboardingRecommendations {
        // Example: five books map to five items, take keeps the first three and the size check
        // passes. Two books give a list of size two, the check fails and the list becomes empty.
        val books = response.books.orEmpty()
            .map {
                RecommendationsBooksViewModel(
                    id = it.id,
                    author = it.author.orEmpty(),
                    title = it.title.orEmpty(),
                    imageUrl = it.imageUrl.orEmpty()
                )
            }
            .take(ITEMS_COUNT)
            .takeIf { it.size == ITEMS_COUNT }
            .orEmpty()

        // Same all-or-nothing rule as for books. Null text fields become empty strings, while both
        // ids are copied unchanged.
        val lessons = response.lessons.orEmpty()
            .map {
                RecommendationsLessonsViewModel(
                    courseId = it.courseId,
                    lessonId = it.id,
                    title = it.title.orEmpty(),
                    imageUrl = it.imageUrl.orEmpty()
                )
            }
            .take(ITEMS_COUNT)
            .takeIf { it.size == ITEMS_COUNT }
            .orEmpty()

        // Example: preferred BOOKS with two books and four lessons leaves books empty and three
        // lessons, so the type falls back to LESSONS. When both lists are empty the throw fails
        // the Single, and nothing is stored.
        val type = when {
            books.isEmpty() && lessons.isEmpty() -> throw IllegalStateException("No recommendations")
            preferredType == OnboardingRecommendationsType.BOOKS && books.isEmpty() -> OnboardingRecommendationsType.LESSONS
            preferredType == OnboardingRecommendationsType.LESSONS && lessons.isEmpty() -> OnboardingRecommendationsType.BOOKS
            else -> preferredType
        }

        return OnboardingRecommendations(RecommendationsViewModel(books, lessons), type)
    }

    private companion object {
        /**
         * Both the cut-off and the exact-size check use this one value, so changing it changes how
         * many items each kind needs to be shown at all.
         */
        const val ITEMS_COUNT = 3
    }
}
