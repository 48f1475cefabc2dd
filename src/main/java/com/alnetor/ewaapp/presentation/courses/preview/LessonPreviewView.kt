/*
 * Declares the screen contract that a lesson preview presenter drives. Title, number, progress,
 * star rating, list items and two buttons each arrive as separate calls, and each call's
 * annotation tells Moxy how to keep that call for views that attach later.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LessonPreviewView: MvpView {

    /**
     * Keeping only the latest call per method means a re-attached view replays the current title,
     * not every past one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLessonTitle(title: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLessonNumber(number: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(progress: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRating(rating: LessonRatingView.Rating)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(items: List<IListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLeftButtonText(text: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRightButtonText(text: CharSequence)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRightButtonVisibility(isVisible: Boolean)

    /**
     * Error messages are shown once and are not replayed after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: CharSequence)

}
