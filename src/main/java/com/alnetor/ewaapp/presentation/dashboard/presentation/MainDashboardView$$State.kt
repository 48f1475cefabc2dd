/*
 * Mirrors every MainDashboardView call into a Moxy view state, so presenters can issue commands
 * whether or not a screen is attached. Each method wraps its arguments in a ViewCommand, hands it
 * to the command queue, forwards it to every attached view, then lets the queue finish with it.
 * The strategy class given to each command decides what the queue keeps. Screens that attach later
 * are replayed from that queue. The same call order, beforeApply, then the view check, then
 * delivery, then afterApply, is repeated in each override and must be kept when a method is added.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MainDashboardView$$State` : MvpViewState<MainDashboardView>(), MainDashboardView {

    override fun toggleProgress(show: Boolean) {
        val type = ToggleProgressCommand(show)
        // beforeApply runs before the view check, so the strategy records or drops the command
        // even when no screen is attached; here that means the one-shot command waits in the
        // queue.
        viewCommands.beforeApply(type)

        // With no attached view, delivery stops here and afterApply is skipped, so a queued
        // one-shot command stays pending until a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.toggleProgress(show)
        }

        // afterApply lets the strategy clean up after delivery; for a one-execution command this
        // removes it so re-attached views do not show the progress toggle again.
        viewCommands.afterApply(type)
    }

    override fun showError(errorMessage: String?) {
        val type = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(type)

        // A pending error is kept until a view attaches, then shown once; a null message is passed
        // through unchanged.
        if (hasNotView()) return

        views.forEach {
            it.showError(errorMessage)
        }

        viewCommands.afterApply(type)
    }

    override fun updateWordsCount(repeatWordsCount: Int, learningWordsCount: Int, wordsProgress: Int) {
        val type = UpdateWordsCountCommand(repeatWordsCount, learningWordsCount, wordsProgress)
        viewCommands.beforeApply(type)

        // The command was already placed at the queue end by beforeApply, so a view attaching
        // later still receives these counts.
        if (hasNotView()) return

        views.forEach {
            it.updateWordsCount(repeatWordsCount, learningWordsCount, wordsProgress)
        }

        viewCommands.afterApply(type)
    }

    override fun updateDailyTimeProgress(currentTimeMinutes: Int, totalTimeMinutes: Int, percent: Float) {
        val type = UpdateDailyTimeProgressCommand(currentTimeMinutes, totalTimeMinutes, percent)
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.updateDailyTimeProgress(currentTimeMinutes, totalTimeMinutes, percent)
        }

        viewCommands.afterApply(type)
    }

    /**
     * Skip-strategy commands are never stored; if no view is attached at this point, the
     * navigation request is dropped rather than replayed.
     */
    override fun openProgress(wordsProgress: Int) {
        val type = OpenProgressCommand(wordsProgress)
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openProgress(wordsProgress)
        }

        viewCommands.afterApply(type)
    }

    override fun openVocabularyTest() {
        val type = OpenVocabularyTestCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openVocabularyTest()
        }

        viewCommands.afterApply(type)
    }

    override fun openRepeatingWords() {
        val type = OpenRepeatingWordsCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openRepeatingWords()
        }

        viewCommands.afterApply(type)
    }

    override fun openNotWordsToRepeat() {
        val type = OpenNotWordsToRepeatCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openNotWordsToRepeat()
        }

        viewCommands.afterApply(type)
    }

    override fun openLearningWords() {
        val type = OpenLearningWordsCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openLearningWords()
        }

        viewCommands.afterApply(type)
    }

    override fun openAddToLearWords() {
        val type = OpenAddToLearWordsCommand()
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openAddToLearWords()
        }

        viewCommands.afterApply(type)
    }

    /**
     * Like the navigation commands, the dialog request is lost when no view is attached, which
     * avoids popping a stale dialog on re-attach.
     */
    override fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int) {
        val type = ShowNotEnoughWordsToLearnDialogCommand(necessaryWordsCount)
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.showNotEnoughWordsToLearnDialog(necessaryWordsCount)
        }

        viewCommands.afterApply(type)
    }

    override fun openDailyChange(currentGoalMinutes: Int) {
        val type = OpenDailyChangeCommand(currentGoalMinutes)
        viewCommands.beforeApply(type)

        if (hasNotView()) return

        views.forEach {
            it.openDailyChange(currentGoalMinutes)
        }

        viewCommands.afterApply(type)
    }

    /**
     * The tag string and strategy class together tell the queue how to treat this command; the tag
     * must match the view method name used by the other strategies.
     */
    inner class ToggleProgressCommand(val show: Boolean) :
            ViewCommand<MainDashboardView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.toggleProgress(show)
    }

    inner class ShowErrorCommand(val errorMessage: String?) :
            ViewCommand<MainDashboardView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.showError(errorMessage)
    }

    /**
     * AddToEndSingle keeps only the newest command with this tag. For example, calls (3, 5, 40)
     * then (2, 5, 45) leave a single (2, 5, 45) entry, which is all a newly attached view
     * receives.
     */
    inner class UpdateWordsCountCommand(val repeatWordsCount: Int, val learningWordsCount: Int, val wordsProgress: Int) :
            ViewCommand<MainDashboardView>("updateWordsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.updateWordsCount(
                repeatWordsCount,
                learningWordsCount,
                wordsProgress
        )
    }

    /**
     * Replaced in the queue the same way as the word counts, so the latest minutes and percent
     * survive view re-creation.
     */
    inner class UpdateDailyTimeProgressCommand(val currentTimeMinutes: Int, val totalTimeMinutes: Int, val percent: Float) :
            ViewCommand<MainDashboardView>("updateDailyTimeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.updateDailyTimeProgress(
                currentTimeMinutes,
                totalTimeMinutes,
                percent
        )
    }

    /**
     * SkipStrategy commands are applied only to views attached at call time and never replayed.
     */
    inner class OpenProgressCommand(val wordsProgress: Int) :
            ViewCommand<MainDashboardView>("openProgress", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openProgress(wordsProgress)
    }

    inner class OpenVocabularyTestCommand :
            ViewCommand<MainDashboardView>("openVocabularyTest", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openVocabularyTest()
    }

    inner class OpenRepeatingWordsCommand :
            ViewCommand<MainDashboardView>("openRepeatingWords", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openRepeatingWords()
    }

    inner class OpenNotWordsToRepeatCommand :
            ViewCommand<MainDashboardView>("openNotWordsToRepeat", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openNotWordsToRepeat()
    }

    inner class OpenLearningWordsCommand :
            ViewCommand<MainDashboardView>("openLearningWords", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openLearningWords()
    }

    inner class OpenAddToLearWordsCommand :
            ViewCommand<MainDashboardView>("openAddToLearWords", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openAddToLearWords()
    }

    inner class ShowNotEnoughWordsToLearnDialogCommand(val necessaryWordsCount: Int) :
            ViewCommand<MainDashboardView>("showNotEnoughWordsToLearnDialog", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.showNotEnoughWordsToLearnDialog(necessaryWordsCount)
    }

    inner class OpenDailyChangeCommand(val currentGoalMinutes: Int) :
            ViewCommand<MainDashboardView>("openDailyChange", SkipStrategy::class.java) {
        override fun apply(view: MainDashboardView) = view.openDailyChange(currentGoalMinutes)
    }
}
