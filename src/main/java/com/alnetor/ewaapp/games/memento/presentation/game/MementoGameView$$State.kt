/*
 * Stands between MementoGamePresenter and its views. Each MementoGameView call is wrapped in a
 * ViewCommand, stored in viewCommands according to its strategy, and then applied to every
 * attached view. Calls that describe lasting screen state use AddToEndSingleStrategy, so a later
 * call of the same kind replaces the earlier one in the queue, and a view that attaches later is
 * given only the latest. showError, openRules and openResult use OneExecutionStateStrategy, so
 * each reaches a view once and is not replayed.
 */
package com.alnetor.ewaapp.games.memento.presentation.game

import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.game.models.ActionMode
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MementoGameView$$State` : MvpViewState<MementoGameView>(), MementoGameView {

    override fun showItems(items: List<IListItem>, columns: Int) {
        val command: ViewCommand<MementoGameView> = ShowItemsCommand(items, columns)
        // beforeApply stores the command before any view sees it, so the command is kept even when
        // no view is attached.
        viewCommands.beforeApply(command)
        // Without a view the call ends here, and the stored command is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItems(items, columns)
        }
        // afterApply lets the strategy keep or drop the command now that the views have run it.
        viewCommands.afterApply(command)
    }

    override fun showWords(words: List<MementoGame.Word>) {
        // Works the same way as showItems: it records the command, checks for a view and replays
        // the call. The latest bank replaces the earlier one in the stored state.
        val command: ViewCommand<MementoGameView> = ShowWordsCommand(words)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWords(words)
        }
        viewCommands.afterApply(command)
    }

    override fun setActionMode(mode: ActionMode) {
        // Keeps only the newest mode, so a reattached view gets RULES or RESTART as last set.
        val command: ViewCommand<MementoGameView> = SetActionModeCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setActionMode(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun setStartVisible(visible: Boolean) {
        val command: ViewCommand<MementoGameView> = SetStartVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStartVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * toggleProgress(true) followed by toggleProgress(false) leaves only the false command stored,
     * so a view attaching afterwards sees the progress hidden.
     */
    override fun toggleProgress(isVisible: Boolean) {
        val command: ViewCommand<MementoGameView> = ToggleProgressCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toggleProgress(isVisible)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command: ViewCommand<MementoGameView> = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun openRules(gameId: String) {
        val command: ViewCommand<MementoGameView> = OpenRulesCommand(gameId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openRules(gameId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * After afterApply removes this navigation, a view attaching later does not open the result
     * again.
     */
    override fun openResult(gameId: String, mistakes: Int) {
        val command: ViewCommand<MementoGameView> = OpenResultCommand(gameId, mistakes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openResult(gameId, mistakes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the call's arguments so the view state can repeat the call on a view attached later.
     */
    inner class ShowItemsCommand(val items: List<IListItem>, val columns: Int) : ViewCommand<MementoGameView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.showItems(items, columns)
        }
    }

    inner class ShowWordsCommand(val words: List<MementoGame.Word>) : ViewCommand<MementoGameView>("showWords", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.showWords(words)
        }
    }

    inner class SetActionModeCommand(val mode: ActionMode) : ViewCommand<MementoGameView>("setActionMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.setActionMode(mode)
        }
    }

    inner class SetStartVisibleCommand(val visible: Boolean) : ViewCommand<MementoGameView>("setStartVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.setStartVisible(visible)
        }
    }

    inner class ToggleProgressCommand(val isVisible: Boolean) : ViewCommand<MementoGameView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.toggleProgress(isVisible)
        }
    }

    /**
     * Applied once and then dropped from the stored state, so a reattached view shows no old
     * error.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<MementoGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.showError(message)
        }
    }

    /**
     * Also one-execution: a rules screen that was opened once is not reopened on reattach.
     */
    inner class OpenRulesCommand(val gameId: String) : ViewCommand<MementoGameView>("openRules", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.openRules(gameId)
        }
    }

    inner class OpenResultCommand(val gameId: String, val mistakes: Int) : ViewCommand<MementoGameView>("openResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoGameView) {
            view.openResult(gameId, mistakes)
        }
    }
}
