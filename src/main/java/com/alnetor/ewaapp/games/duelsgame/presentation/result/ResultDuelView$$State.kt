/*
 * Stands between a presenter and its ResultDuelView. Each interface call is wrapped in a command
 * object and recorded in the Moxy view-state queue, then forwarded to every attached view. Each
 * method runs the same steps in order: build the command, let viewCommands.beforeApply queue it by
 * its strategy, stop if no view is attached, call every view, then call afterApply. Because of
 * that early stop, a command issued while detached stays queued and reaches the next view that
 * attaches.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ResultDuelView$$State` : MvpViewState<ResultDuelView>(), ResultDuelView {

    override fun updateResult(result: Result) {
        val command = UpdateResultCommand(result)
        // beforeApply runs before the view check, so the command is recorded even with no view
        // attached. Under AddToEndSingleStrategy an earlier UpdateResultCommand is dropped and
        // this one goes to the end. Calling updateResult(a) then updateResult(b) while detached
        // leaves only b to replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply as well as the views, and that is what leaves the
        // command queued for a view that attaches later.
        if (hasNotView()) return

        views.forEach {
            it.updateResult(result)
        }
        // For the AddToEndSingle commands the entry stays in the queue after this step, so a
        // recreated view gets the latest value again.
        viewCommands.afterApply(command)
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        val command = UpdateCurrentPlayerStatCommand(playerStat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateCurrentPlayerStat(playerStat)
        }
        viewCommands.afterApply(command)
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        val command = UpdateOpponentStatCommand(opponentStat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateOpponentStat(opponentStat)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so the button's visibility and enabled state are restored
     * as a pair.
     */
    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        val command = ToggleLearnIncorrectAnswersButtonCommand(showButton, enableButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toggleLearnIncorrectAnswersButton(showButton, enableButton)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once a view has run it, so
     * the progress state is not replayed to views that attach afterwards.
     */
    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        val command = AddWordToDictionaryProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.addWordToDictionaryProgress(isInProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRateDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun goToNewGame() {
        val command = GoToNewGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.goToNewGame()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is stored inside the queued command, so while detached it waits and is delivered
     * once on the next attach.
     */
    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelWithError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancel()
        }
        viewCommands.afterApply(command)
    }

    override fun showGameOrAd() {
        val command = ShowGameOrAdCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showGameOrAd()
        }
        viewCommands.afterApply(command)
    }

    override fun openDuelGame() {
        val command = OpenDuelGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openDuelGame()
        }
        viewCommands.afterApply(command)
    }

    override fun initLeaveEmailRouter(countBeforeDialog: Int) {
        val command = InitLeaveEmailRouterCommand(countBeforeDialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initLeaveEmailRouter(countBeforeDialog)
        }
        viewCommands.afterApply(command)
    }

    override fun tryShowLeaveEmailDialog() {
        val command = TryShowLeaveEmailDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.tryShowLeaveEmailDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and matches the interface method name.
     * AddToEndSingleStrategy keeps at most one command of this kind in the queue.
     */
    inner class UpdateResultCommand(val result: Result)
        : ViewCommand<ResultDuelView>("updateResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateResult(result)
        }
    }

    inner class UpdateCurrentPlayerStatCommand(val playerStat: PlayerFinishedStatDTO)
        : ViewCommand<ResultDuelView>("updateCurrentPlayerStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateCurrentPlayerStat(playerStat)
        }
    }

    inner class UpdateOpponentStatCommand(val opponentStat: PlayerFinishedStatDTO)
        : ViewCommand<ResultDuelView>("updateOpponentStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateOpponentStat(opponentStat)
        }
    }

    inner class ToggleLearnIncorrectAnswersButtonCommand(val showButton: Boolean, val enableButton: Boolean)
        : ViewCommand<ResultDuelView>("toggleLearnIncorrectAnswersButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.toggleLearnIncorrectAnswersButton(showButton, enableButton)
        }
    }

    /**
     * This command and every command below use OneExecutionStateStrategy, so each runs once on a
     * view and is then removed rather than replayed.
     */
    inner class AddWordToDictionaryProgressCommand(val isInProgress: Boolean)
        : ViewCommand<ResultDuelView>("addWordToDictionaryProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.addWordToDictionaryProgress(isInProgress)
        }
    }

    inner class ShowRateDialogCommand
        : ViewCommand<ResultDuelView>("showRateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.showRateDialog()
        }
    }

    inner class GoToNewGameCommand
        : ViewCommand<ResultDuelView>("goToNewGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.goToNewGame()
        }
    }

    inner class CancelWithErrorCommand(val errorMessage: String)
        : ViewCommand<ResultDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.cancelWithError(errorMessage)
        }
    }

    inner class CancelCommand
        : ViewCommand<ResultDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.cancel()
        }
    }

    inner class ShowGameOrAdCommand
        : ViewCommand<ResultDuelView>("showGameOrAd", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.showGameOrAd()
        }
    }


    inner class OpenDuelGameCommand
        : ViewCommand<ResultDuelView>("openDuelGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.openDuelGame()
        }
    }

    inner class InitLeaveEmailRouterCommand(val countBeforeDialog: Int)
        : ViewCommand<ResultDuelView>("initLeaveEmailRouter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.initLeaveEmailRouter(countBeforeDialog)
        }
    }

    /**
     * Like the other one-shot commands, a request made while detached waits for the next attach,
     * and re-attaching after that does not repeat it.
     */
    inner class TryShowLeaveEmailDialogCommand
        : ViewCommand<ResultDuelView>("tryShowLeaveEmailDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.tryShowLeaveEmailDialog()
        }
    }
}
