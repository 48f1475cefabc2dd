/*
 * Declares what the recommendations presenter can ask of its view, with a Moxy strategy on each
 * method that decides replay. For layout and progress calls, the latest of each is kept and
 * reapplied to any view that attaches. Navigation calls run once. The view state repeats these
 * strategies in its command classes.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import androidx.annotation.StringRes
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingRecommendationsView : MvpView {

    /**
     * Only the latest show value is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRecommendationTitle(@StringRes id: Int)

    /**
     * router is the action the presenter wants the footer to trigger.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRecommendationFooter(@StringRes id: Int, router: () -> Unit)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCurrentPage(recommendationType: OnboardingRecommendationsType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setViewPager(model: RecommendationsViewModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>)

    /**
     * This runs once and is then forgotten, so recreating the view does not navigate again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToBooks()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToBook(bookId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToCourses()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToWords()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToLesson(courseId: String, lessonId: String)
}
