/*
 * Declares the dashboard screen contract and, through StateStrategyType, how each command outlives
 * view detachment. Progress and error calls are delivered once, possibly after a later attach.
 * Counts and daily-time updates keep only their latest values for replay. Navigation and dialog
 * calls reach only currently attached views.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainDashboardView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String?)

    /**
     * The latest call replaces earlier ones, so the view must render the full state from these
     * three values alone.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWordsCount(repeatWordsCount: Int, learningWordsCount: Int, wordsProgress: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDailyTimeProgress(currentTimeMinutes: Int, totalTimeMinutes: Int, percent: Float)

    /**
     * Skip strategy: a screen that is not attached when this is called never sees the navigation.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openProgress(wordsProgress: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openVocabularyTest()

    @StateStrategyType(SkipStrategy::class)
    fun openRepeatingWords()

    @StateStrategyType(SkipStrategy::class)
    fun openNotWordsToRepeat()

    @StateStrategyType(SkipStrategy::class)
    fun openLearningWords()

    @StateStrategyType(SkipStrategy::class)
    fun openAddToLearWords()

    @StateStrategyType(SkipStrategy::class)
    fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openDailyChange(currentGoalMinutes: Int)
}
