/*
 * Records each call made on the statistics view as a Moxy command and forwards it to the views
 * that are attached. Each method builds a command holding its arguments and passes it to
 * viewCommands.beforeApply, so the command's strategy can update the queue. It then calls the same
 * method on every attached view and finishes with afterApply. When no view is attached, the method
 * returns right after beforeApply and the queued command waits to be replayed. Most commands use
 * AddToEndSingleStrategy, which keeps only the latest call of each kind, while showError and
 * toggleProgress use OneExecutionStateStrategy.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this exact class name.
class `UserStatisticsView$$State` : MvpViewState<UserStatisticsView>(), UserStatisticsView {
    /**
     * Progress is a one-shot command: with OneExecutionStateStrategy, afterApply drops it from the
     * queue once it has run, so a recreated view does not get an old progress state again.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply has to come before the view calls, because it is what puts the command in
        // the queue for later replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue where beforeApply put
        // it until a view attaches and it is replayed.
        if (hasNotView())
            return;
        // Each attached view gets the same arguments.
        views.forEach { it.toggleProgress(show) }

        // afterApply lets the strategy clean up after execution: OneExecutionStateStrategy removes
        // the command, while AddToEndSingleStrategy keeps it for the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * An error is one-shot as well, so a message that has already been shown is not repeated when
     * the view is recreated.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.showError(errorMessage) }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer total replaces the earlier queued one, so only the
     * latest count is replayed.
     */
    override fun updateTotalWords(totalWords: Int) {
        val command = UpdateTotalWordsCommand(totalWords)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.updateTotalWords(totalWords) }

        viewCommands.afterApply(command)
    }

    /**
     * The tab list and the selected period travel in one command, so a replay restores the two
     * together.
     */
    override fun initTabsPeriods(
        periods: List<UserProgressPeriod>,
        selected: UserProgressPeriod
    ) {
        val command = InitTabsPeriodsCommand(periods, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.initTabsPeriods(periods, selected) }

        viewCommands.afterApply(command)
    }

    override fun updateCountWordsOnPeriods(periodWithCountWords: Map<UserProgressPeriod, Int>) {
        val command = UpdateCountWordsOnPeriodsCommand(periodWithCountWords)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.updateCountWordsOnPeriods(periodWithCountWords) }

        viewCommands.afterApply(command)
    }

    /**
     * All four header values are stored in one command and replayed unchanged, so the availability
     * flags always match the date range they came with.
     */
    override fun updateGraphHeader(
        dateRange: Pair<Date, Date>,
        period: UserProgressPeriod,
        availablePrevious: Boolean,
        availableNext: Boolean,
    ) {
        val command =
            UpdateGraphHeaderCommand(dateRange, period, availablePrevious, availableNext)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach {
            it.updateGraphHeader(
                dateRange,
                period,
                availablePrevious,
                availableNext
            )
        }

        viewCommands.afterApply(command)
    }

    override fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        val command = UpdateGraphGoalsCommand(wordsOnDays)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.updateGraphGoals(wordsOnDays) }

        viewCommands.afterApply(command)
    }

    /**
     * The last scroll request stays queued with its expand state, so a reattached view scrolls
     * again.
     */
    override fun scrollDown(expandState: SearchWordsExpandState) {
        val command = ScrollDownCommand(expandState)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.scrollDown(expandState) }

        viewCommands.afterApply(command)
    }

    override fun updateExpandState(expandState: SearchWordsExpandState) {
        val command = UpdateExpandStateCommand(expandState)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.updateExpandState(expandState) }

        viewCommands.afterApply(command)
    }

    /**
     * query may be null; it is stored and forwarded as null.
     */
    override fun search(query: String?, wordType: String) {
        val command = SearchCommand(query, wordType)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.search(query, wordType) }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the mutable list, so any later change the caller makes to
     * it shows up when the command is replayed.
     */
    override fun initTabsWordTypes(wordTypes: MutableList<String>, selected: String) {
        val command = InitTabsWordTypesCommand(wordTypes, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return;
        views.forEach { it.initTabsWordTypes(wordTypes, selected) }

        viewCommands.afterApply(command)
    }


    /**
     * The command classes are inner, so each belongs to this view state; apply calls the matching
     * view method with the captured arguments, and the string is the command's tag.
     */
    inner class InitTabsWordTypesCommand(
        val wordTypes: MutableList<String>, val selected: String
    ) :
        ViewCommand<UserStatisticsView>("initTabsWordTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.initTabsWordTypes(wordTypes, selected)
        }

    }

    inner class SearchCommand(val query: String?, val wordType: String) :
        ViewCommand<UserStatisticsView>("search", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.search(query, wordType)
        }
    }

    inner class UpdateExpandStateCommand(val expandState: SearchWordsExpandState) :
        ViewCommand<UserStatisticsView>(
            "updateExpandState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: UserStatisticsView) {
            view.updateExpandState(expandState)
        }

    }

    inner class ScrollDownCommand(val expandState: SearchWordsExpandState) :
        ViewCommand<UserStatisticsView>("scrollDown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.scrollDown(expandState)
        }

    }

    /**
     * The list is replayed as it was passed, so a reattached view receives the same entries.
     */
    inner class UpdateGraphGoalsCommand(val wordsOnDays: List<Pair<Date, Int>>) :
        ViewCommand<UserStatisticsView>("updateGraphGoals", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.updateGraphGoals(wordsOnDays)
        }

    }

    inner class UpdateGraphHeaderCommand(
        val dateRange: Pair<Date, Date>,
        val period: UserProgressPeriod,
        val availablePrevious: Boolean,
        val availableNext: Boolean
    ) :
        ViewCommand<UserStatisticsView>("updateGraphHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.updateGraphHeader(dateRange, period, availablePrevious, availableNext)
        }
    }

    inner class UpdateCountWordsOnPeriodsCommand(val periodWithCountWords: Map<UserProgressPeriod, Int>) :
        ViewCommand<UserStatisticsView>(
            "updateCountWordsOnPeriods",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: UserStatisticsView) {
            view.updateCountWordsOnPeriods(periodWithCountWords)
        }

    }

    inner class InitTabsPeriodsCommand(
        val periods: List<UserProgressPeriod>,
        val selected: UserProgressPeriod
    ) :
        ViewCommand<UserStatisticsView>("initTabsPeriods", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.initTabsPeriods(periods, selected)
        }

    }

    inner class UpdateTotalWordsCommand(val totalWords: Int) :
        ViewCommand<UserStatisticsView>("updateTotalWords", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.updateTotalWords(totalWords)
        }

    }

    /**
     * Unlike the data commands above, this one is removed after it has been applied once and is
     * not replayed.
     */
    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<UserStatisticsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.showError(errorMessage)
        }
    }


    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<UserStatisticsView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserStatisticsView) {
            view.toggleProgress(show)
        }
    }

}
