/*
 * Buffers ResultDuelView calls. Each method wraps its arguments in a command and registers it with
 * the queue through beforeApply. It then forwards the call to every attached view and calls
 * afterApply. When no view is attached, the command stays queued and is replayed on the next
 * attach, so the presenter can call the view at any time. The strategy on each command decides
 * what the queue keeps: the four display updates keep only their latest call, while navigation and
 * cancel commands are removed once they have run.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alnetor.ewaapp.duelsgame.domain.model.Result
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerFinishedStatDTO

open class `ResultDuelView$$State` : MvpViewState<ResultDuelView>(), ResultDuelView {

    /**
     * All seven methods follow this pattern: record the command first, then apply it to the views.
     * afterApply runs only when at least one view received the call, so with no views the command
     * waits for an attach.
     */
    override fun updateResult(result: Result) {
        val command = UpdateResultCommand(result)
        mViewCommands.beforeApply(command)

        // The null and empty check guards against a view state with no views attached yet. The
        // command is already queued by this point.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateResult(result)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        val command = UpdateCurrentPlayerStatCommand(playerStat)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateCurrentPlayerStat(playerStat)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        val command = UpdateOpponentStatCommand(opponentStat)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateOpponentStat(opponentStat)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        val command = ToggleLearnIncorrectAnswersButtonCommand(showButton, enableButton)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.toggleLearnIncorrectAnswersButton(showButton, enableButton)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun goToNewGame() {
        val command = GoToNewGameCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.goToNewGame()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.cancelWithError(errorMessage)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun cancel() {
        val command = CancelCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.cancel()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingle under the tag updateResult. A newer result replaces this one in the
     * queue, so a reattached view sees only the latest result.
     */
    inner class UpdateResultCommand constructor(val result: Result) : ViewCommand<ResultDuelView>("updateResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateResult(result)
        }
    }

    inner class UpdateCurrentPlayerStatCommand constructor(val playerStat: PlayerFinishedStatDTO) : ViewCommand<ResultDuelView>("updateCurrentPlayerStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateCurrentPlayerStat(playerStat)
        }
    }

    inner class UpdateOpponentStatCommand constructor(val opponentStat: PlayerFinishedStatDTO) : ViewCommand<ResultDuelView>("updateOpponentStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.updateOpponentStat(opponentStat)
        }
    }

    /**
     * Both flags travel in one command, so a replay restores visibility and enablement together.
     * For example, a learn tap leaves the button shown but disabled.
     */
    inner class ToggleLearnIncorrectAnswersButtonCommand constructor(val showButton: Boolean, val enableButton: Boolean) : ViewCommand<ResultDuelView>("toggleLearnIncorrectAnswersButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.toggleLearnIncorrectAnswersButton(showButton, enableButton)
        }
    }

    /**
     * Uses OneExecution: the navigation is delivered at most once and then removed, so recreating
     * the view does not start another game.
     */
    inner class GoToNewGameCommand : ViewCommand<ResultDuelView>("goToNewGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.goToNewGame()
        }
    }

    /**
     * The error message is held only until one view has shown it. After that, the command leaves
     * the queue.
     */
    inner class CancelWithErrorCommand constructor(val errorMessage: String) : ViewCommand<ResultDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.cancelWithError(errorMessage)
        }
    }

    inner class CancelCommand : ViewCommand<ResultDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultDuelView) {
            view.cancel()
        }
    }
}
