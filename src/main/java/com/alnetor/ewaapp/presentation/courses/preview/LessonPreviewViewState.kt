/*
 * Implements the lesson preview contract as a Moxy view state that records every presenter call as
 * a command object and forwards it to all attached views. Each public method builds its command
 * and hands it to the command queue before applying. It skips forwarding when no view is attached,
 * and otherwise notifies the queue after applying. The inner command classes hold the call
 * arguments and replay them through apply when a view attaches later. The tag string and strategy
 * class passed to each command match the method name and annotation on the interface.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this name
class `LessonPreviewView$$State`: MvpViewState<LessonPreviewView>(), LessonPreviewView {

    /**
     * beforeApply lets the strategy update the queue first. With AddToEndSingleStrategy, any
     * earlier title command is dropped and this one is appended at the end.
     */
    override fun setLessonTitle(title: CharSequence) {
        val command = SetLessonTitleCommand(title)
        viewCommands.beforeApply(command)

        // Returning here leaves the command queued, so the title still reaches a view when one
        // attaches and the queue replays it.
        if (hasNotView()) return

        // views may hold more than one attached view, and each gets the same value.
        views.forEach {
            it.setLessonTitle(title)
        }

        // afterApply lets the strategy drop a command once it is delivered. Under this strategy
        // the command stays queued for views that re-attach later.
        viewCommands.afterApply(command)
    }

    override fun setLessonNumber(number: CharSequence) {
        val command = SetLessonNumberCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLessonNumber(number)
        }

        viewCommands.afterApply(command)
    }

    override fun setProgress(progress: Int) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun setRating(rating: LessonRatingView.Rating) {
        val command = SetRatingCommand(rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRating(rating)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, and replay passes that reference to
     * the view.
     */
    override fun setItems(items: List<IListItem>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun setLeftButtonText(text: CharSequence) {
        val command = SetLeftButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLeftButtonText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun setRightButtonText(text: CharSequence) {
        val command = SetRightButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRightButtonText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun setRightButtonVisibility(isVisible: Boolean) {
        val command = SetRightButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRightButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the message waits in the queue while no view is attached,
     * and afterApply removes it once shown, so a recreated view does not show it again.
     */
    override fun showErrorMessage(message: CharSequence) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue matches on the "setItems" tag and the strategy class when deciding which earlier
     * command this one replaces.
     */
    inner class SetItemsCommand(val items: List<IListItem>):
        ViewCommand<LessonPreviewView>("setItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setItems(items)
        }

    }

    inner class SetLessonNumberCommand(val number: CharSequence):
        ViewCommand<LessonPreviewView>("setLessonNumber", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setLessonNumber(number)
        }

    }

    inner class SetLeftButtonTextCommand(val text: CharSequence):
        ViewCommand<LessonPreviewView>("setLeftButtonText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setLeftButtonText(text)
        }

    }

    inner class SetLessonTitleCommand(val title: CharSequence):
        ViewCommand<LessonPreviewView>("setLessonTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setLessonTitle(title)
        }

    }

    inner class SetProgressCommand(val progress: Int):
        ViewCommand<LessonPreviewView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setProgress(progress)
        }

    }

    inner class SetRatingCommand(val rating: LessonRatingView.Rating):
        ViewCommand<LessonPreviewView>("setRating", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setRating(rating)
        }

    }

    inner class SetRightButtonTextCommand(val text: CharSequence):
        ViewCommand<LessonPreviewView>("setRightButtonText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setRightButtonText(text)
        }

    }

    inner class SetRightButtonVisibilityCommand(val isVisible: Boolean):
        ViewCommand<LessonPreviewView>("setRightButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.setRightButtonVisibility(isVisible)
        }

    }

    /**
     * This is the only command built with OneExecutionStateStrategy, matching the showErrorMessage
     * annotation.
     */
    inner class ShowErrorMessageCommand(val message:CharSequence):
        ViewCommand<LessonPreviewView>("showErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LessonPreviewView) {
            view.showErrorMessage(message)
        }

    }

}
