/*
 * Moxy view state for a Memento chooser page. Each call is recorded as a command, sent to every
 * attached view, and then kept or dropped by its strategy. The latest showThemes list is kept and
 * replayed to a view that attaches later, while showError and openGame run once.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ThemesView$$State` : MvpViewState<ThemesView>(), ThemesView {

    override fun showThemes(items: List<IListItem>) {
        val command: ViewCommand<ThemesView> = ShowThemesCommand(items)
        viewCommands.beforeApply(command)
        // With no view attached, the command only waits in the queue and runs on the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThemes(items)
        }
        // Removes one-execution commands after they have run; a showThemes command stays for
        // replay.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command: ViewCommand<ThemesView> = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun openGame(gameId: String) {
        val command: ViewCommand<ThemesView> = OpenGameCommand(gameId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openGame(gameId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares its tag with earlier showThemes commands, so AddToEndSingleStrategy keeps only the
     * newest list.
     */
    inner class ShowThemesCommand(val items: List<IListItem>) : ViewCommand<ThemesView>("showThemes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThemesView) {
            view.showThemes(items)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ThemesView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThemesView) {
            view.showError(message)
        }
    }

    /**
     * One execution, so the navigation is not repeated when a view attaches again after it ran.
     */
    inner class OpenGameCommand(val gameId: String) : ViewCommand<ThemesView>("openGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThemesView) {
            view.openGame(gameId)
        }
    }
}
