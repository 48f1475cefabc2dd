/*
 * Moxy view state for the Memento result screen. Each view method wraps its arguments in a
 * command, records it in the command queue, and forwards the call to every attached view. When no
 * view is attached the command stays queued, and a view that attaches later gets it replayed.
 * showResult and toggleProgress keep only their latest call for replay, while showError, playAgain
 * and close leave the queue once they have run on a view.
 */
package com.alnetor.ewaapp.games.memento.presentation.result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MementoResultView$$State` : MvpViewState<MementoResultView>(), MementoResultView {

    override fun showResult(mistakes: Int, wordsCount: Int) {
        val command: ViewCommand<MementoResultView> = ShowResultCommand(mistakes, wordsCount)
        // Recording comes first so that the call survives when the early return below is taken.
        viewCommands.beforeApply(command)
        // With no view attached the command is only queued, and it runs when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(mistakes, wordsCount)
        }
        // Lets the strategy drop the command once it has run; under AddToEndSingleStrategy it
        // stays as the latest state.
        viewCommands.afterApply(command)
    }

    override fun toggleProgress(isVisible: Boolean) {
        val command: ViewCommand<MementoResultView> = ToggleProgressCommand(isVisible)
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
        val command: ViewCommand<MementoResultView> = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun playAgain(gameId: String) {
        val command: ViewCommand<MementoResultView> = PlayAgainCommand(gameId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.playAgain(gameId)
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command: ViewCommand<MementoResultView> = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showResult" is what AddToEndSingleStrategy matches to replace an older result
     * command with this one.
     */
    inner class ShowResultCommand(val mistakes: Int, val wordsCount: Int) : ViewCommand<MementoResultView>("showResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoResultView) {
            view.showResult(mistakes, wordsCount)
        }
    }

    inner class ToggleProgressCommand(val isVisible: Boolean) : ViewCommand<MementoResultView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MementoResultView) {
            view.toggleProgress(isVisible)
        }
    }

    /**
     * One execution: a view that attaches after the error has already been shown does not see it
     * again.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<MementoResultView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoResultView) {
            view.showError(message)
        }
    }

    /**
     * One execution, so a re-attached view does not start a second replay of the same game.
     */
    inner class PlayAgainCommand(val gameId: String) : ViewCommand<MementoResultView>("playAgain", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoResultView) {
            view.playAgain(gameId)
        }
    }

    inner class CloseCommand() : ViewCommand<MementoResultView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MementoResultView) {
            view.close()
        }
    }
}
