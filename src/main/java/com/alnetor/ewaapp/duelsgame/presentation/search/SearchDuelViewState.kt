/*
 * Implements SearchDuelView as a command queue between the presenter and its attached views. Each
 * method wraps its call in a command, lets the command's strategy adjust the queue in beforeApply,
 * forwards the call to every attached view, then runs afterApply. With no view attached it returns
 * early, leaving the command queued for Moxy to apply on the next attach. The inner command
 * classes hold the arguments, tag and strategy that drive this queueing, and replay the call on a
 * view.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alnetor.ewaapp.duelsgame.domain.model.Player
import com.alnetor.ewaapp.utils.moxystrategy.AddToEndSingleTagStrategy

class `SearchDuelView$$State` : MvpViewState<SearchDuelView>(), SearchDuelView {

    override fun updateCurrentPlayer(player: Player) {
        val command = UpdateCurrentPlayerCommand(player)
        // beforeApply must run before the early return so the command is queued even when no view
        // is attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply; a one-execution command then stays pending until a view
        // attaches, instead of being dropped.
        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.updateCurrentPlayer(player)
        }

        // afterApply lets the strategy keep or drop the command once views have received it;
        // one-execution commands are removed here.
        mViewCommands.afterApply(command)
    }

    override fun updateOpponentPlayer(player: Player) {
        val command = UpdateOpponentPlayerCommand(player)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.updateOpponentPlayer(player)
        }

        mViewCommands.afterApply(command)
    }

    override fun searchOpponentWithAnimation() {
        val command = SearchOpponentWithAnimationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.searchOpponentWithAnimation()
        }

        mViewCommands.afterApply(command)
    }

    override fun foundOpponentWithAnimation() {
        val command = FoundOpponentWithAnimationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.foundOpponentWithAnimation()
        }

        mViewCommands.afterApply(command)
    }

    override fun goToChallenge() {
        val command = GoToChallengeCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.goToChallenge()
        }

        mViewCommands.afterApply(command)
    }

    override fun goToResultScreen() {
        val command = GoToResultScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.goToResultScreen()
        }

        mViewCommands.afterApply(command)
    }

    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        // The message is stored in the command, so a pending cancellation replays with the same
        // text.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.cancelWithError(errorMessage)
        }

        mViewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view: SearchDuelView in mViews) {
            view.cancel()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag and the second is the strategy class that decides
     * how this command is kept in the queue.
     */
    inner class UpdateCurrentPlayerCommand(val player: Player) :
        ViewCommand<SearchDuelView>("updateCurrentPlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.updateCurrentPlayer(player)
        }
    }

    /**
     * Stores the player under the interface's parameter name opponent; apply passes it back
     * unchanged.
     */
    inner class UpdateOpponentPlayerCommand(val opponent: Player) :
        ViewCommand<SearchDuelView>("updateOpponentPlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.updateOpponentPlayer(opponent)
        }
    }

    /**
     * Both animation commands pass "opponent" as their tag instead of their method name, so the
     * tag-based strategy receives the same tag for both.
     */
    inner class SearchOpponentWithAnimationCommand :
        ViewCommand<SearchDuelView>("opponent", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.searchOpponentWithAnimation()
        }
    }

    inner class FoundOpponentWithAnimationCommand :
        ViewCommand<SearchDuelView>("opponent", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.foundOpponentWithAnimation()
        }
    }

    /**
     * Navigation commands use one-execution, so apply is reached only for a view that attaches
     * while the command is still pending.
     */
    inner class GoToChallengeCommand :
        ViewCommand<SearchDuelView>("goToChallenge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.goToChallenge()
        }
    }

    inner class GoToResultScreenCommand :
        ViewCommand<SearchDuelView>("goToResultScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.goToResultScreen()
        }
    }

    inner class CancelWithErrorCommand(val errorMessage: String) :
        ViewCommand<SearchDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.cancelWithError(errorMessage)
        }
    }

    /**
     * Carries no arguments; apply just calls cancel on the given view.
     */
    inner class CancelCommand :
        ViewCommand<SearchDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchDuelView) {
            view.cancel()
        }
    }
}
