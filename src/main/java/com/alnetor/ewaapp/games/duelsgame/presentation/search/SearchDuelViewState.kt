/*
 * Records each SearchDuelView call as a command, forwards it to every attached view, and keeps it
 * for replay according to its strategy. Each override first hands its command to
 * viewCommands.beforeApply, then returns early if no view is attached, and otherwise calls the
 * same method on all views and finishes with afterApply. Player updates replace the earlier
 * command of their kind, navigation and cancel commands are delivered once, and the two
 * opponent-animation commands share a tag under a custom strategy.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.utils.moxystrategy.AddToEndSingleTagStrategy

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchDuelView$$State` : MvpViewState<SearchDuelView>(), SearchDuelView {

    override fun updateCurrentPlayer(player: Player) {
        val command = UpdateCurrentPlayerCommand(player)
        // beforeApply runs before the view check so the command is stored even while no view is
        // attached, and a view that attaches later has it replayed instead of missing the update.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        for (view in views) {
            view.updateCurrentPlayer(player)
        }
        viewCommands.afterApply(command)
    }

    override fun updateOpponentPlayer(player: Player) {
        val command = UpdateOpponentPlayerCommand(player)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateOpponentPlayer(player)
        }
        viewCommands.afterApply(command)
    }


    override fun searchOpponentWithAnimation() {
        val command = SearchOpponentWithAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.searchOpponentWithAnimation()
        }
        viewCommands.afterApply(command)
    }

    override fun foundOpponentWithAnimation() {
        val command = FoundOpponentWithAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.foundOpponentWithAnimation()
        }
        viewCommands.afterApply(command)
    }

    override fun goToChallenge() {
        val command = GoToChallengeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToChallenge()
        }
        viewCommands.afterApply(command)
    }

    override fun goToResultScreen() {
        val command = GoToResultScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToResultScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelWithError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancel()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both opponent-animation commands pass the same tag, "opponent", to
     * AddToEndSingleTagStrategy, while every other command uses its method name as its tag, so
     * searching and found share one tag value.
     */
    inner class SearchOpponentWithAnimationCommand :
        ViewCommand<SearchDuelView>(
            "opponent",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: SearchDuelView) {
            view.searchOpponentWithAnimation()
        }
    }

    inner class FoundOpponentWithAnimationCommand :
        ViewCommand<SearchDuelView>(
            "opponent",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: SearchDuelView) {
            view.foundOpponentWithAnimation()
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it has been delivered once, so a
     * recreated view does not cancel again.
     */
    inner class CancelCommand : ViewCommand<SearchDuelView>(
        "cancel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchDuelView) {
            view.cancel()
        }
    }

    /**
     * Under AddToEndSingleStrategy a new update removes the older command of the same type, so a
     * reattached view receives only the latest opponent.
     */
    inner class UpdateOpponentPlayerCommand(val opponent : Player) : ViewCommand<SearchDuelView>(
        "updateOpponentPlayer",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchDuelView) {
            view.updateOpponentPlayer(opponent)
        }
    }

    inner class UpdateCurrentPlayerCommand(val player : Player) : ViewCommand<SearchDuelView>(
        "updateCurrentPlayer",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchDuelView) {
            view.updateCurrentPlayer(player)
        }
    }

    inner class GoToChallengeCommand : ViewCommand<SearchDuelView>(
        "goToChallenge",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchDuelView) {
            view.goToChallenge()
        }
    }

    inner class GoToResultScreenCommand : ViewCommand<SearchDuelView>(
        "goToResultScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SearchDuelView) {
            view.goToResultScreen()
        }
    }

    /**
     * The error text is captured in the command so a view attaching later still receives it, and
     * once delivered the command is dropped.
     */
    inner class CancelWithErrorCommand(val errorMessage: String) :
        ViewCommand<SearchDuelView>(
            "cancelWithError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchDuelView) {
            view.cancelWithError(errorMessage)
        }
    }
}
