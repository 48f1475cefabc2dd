/*
 * Implements the game-choice view contract as a Moxy view state that sits between the presenter
 * and any number of real views. Each contract method wraps its call and arguments in a command
 * object and hands it to the command queue. It then forwards the call to every attached view and
 * reports completion to the queue. The queue's strategy decides what survives: one-shot commands
 * stay only until a view has run them, while the item list is kept and replayed on reattach. In
 * every method, beforeApply and afterApply must bracket the view loop for that bookkeeping to stay
 * balanced.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object as if it were the view; the base class holds the attached views and
 * the command queue used to restore a view that attaches later.
 */
class `ChooseGameView$$State` : MvpViewState<ChooseGameView>(), ChooseGameView {

    override fun openMemento() {
        // A fresh command object is made on each call; it carries nothing, so replaying it later
        // only re-invokes openMemento.
        val command: ViewCommand<ChooseGameView> = OpenMementoCommand()
        // beforeApply lets the strategy rework the queue; for one-execution commands it appends
        // this one whether or not a view is present.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, so the command waits
        // in the queue and runs once when a view attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, so two views attached at once both open the screen.
        for (view in views) {
            view.openMemento()
        }
        // For one-execution commands afterApply removes the command again, so a view attaching
        // afterwards does not reopen the screen.
        viewCommands.afterApply(command)
    }

    /**
     * Worked case: called with list A and then list B while no view is attached, the
     * add-to-end-single strategy drops A's command in beforeApply, so a view attaching later
     * receives only B.
     */
    override fun showItems(items: List<IListItem>) {
        val command: ViewCommand<ChooseGameView> = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItems(items)
        }
        // Unlike the one-shot methods, afterApply leaves this command queued, so the latest list
        // is replayed to each view that attaches.
        viewCommands.afterApply(command)
    }

    override fun openChooseAvatar() {
        val command: ViewCommand<ChooseGameView> = OpenChooseAvatarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openChooseAvatar()
        }
        viewCommands.afterApply(command)
    }

    override fun openDialogOfChoose() {
        val command: ViewCommand<ChooseGameView> = OpenDialogOfChooseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openDialogOfChoose()
        }
        viewCommands.afterApply(command)
    }

    override fun openWordCraftDialogOfChoose() {
        val command: ViewCommand<ChooseGameView> = OpenWordCraftDialogOfChooseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openWordCraftDialogOfChoose()
        }
        viewCommands.afterApply(command)
    }

    override fun openWordCraftGame() {
        val command: ViewCommand<ChooseGameView> = OpenWordCraftGameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openWordCraftGame()
        }
        viewCommands.afterApply(command)
    }

    override fun openDuelsGame() {
        val command: ViewCommand<ChooseGameView> = OpenDuelsGameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openDuelsGame()
        }
        viewCommands.afterApply(command)
    }

    override fun openGame() {
        val command: ViewCommand<ChooseGameView> = OpenGameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openGame()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is stored in the command, so a view that attaches before the message is shown
     * still gets the same text; once shown, the command is dropped and the message is not
     * repeated.
     */
    override fun showError(errorMessage: String) {
        val command: ViewCommand<ChooseGameView> = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun watchOnWordCraftAd() {
        val command: ViewCommand<ChooseGameView> = WatchOnWordCraftAdCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.watchOnWordCraftAd()
        }
        viewCommands.afterApply(command)
    }

    override fun watchOnDuelAd() {
        val command: ViewCommand<ChooseGameView> = WatchOnDuelAdCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.watchOnDuelAd()
        }
        viewCommands.afterApply(command)
    }

    override fun showSubscriptionScreen() {
        val command: ViewCommand<ChooseGameView> = ShowSubscriptionScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSubscriptionScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun showStartDuel() {
        val command: ViewCommand<ChooseGameView> = ShowStartDuelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStartDuel()
        }
        viewCommands.afterApply(command)
    }

    override fun showStartWorCraftGame() {
        val command: ViewCommand<ChooseGameView> = ShowStartWorCraftGameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStartWorCraftGame()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same record, forward and release steps as the other one-shot methods; keep that
     * order if another method is added.
     */
    override fun showAdDialog() {
        val command: ViewCommand<ChooseGameView> = ShowAdDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAdDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name as the tag and the strategy class that matches the
     * contract's annotation; the queue uses that strategy when this command is added and applied.
     */
    inner class ShowAdDialogCommand : ViewCommand<ChooseGameView>("showAdDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Called by the queue when it restores state to a newly attached view.
         */
        override fun apply(view: ChooseGameView) {
            view.showAdDialog()
        }
    }

    inner class ShowStartWorCraftGameCommand : ViewCommand<ChooseGameView>("showStartWorCraftGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.showStartWorCraftGame()
        }
    }

    inner class ShowStartDuelCommand : ViewCommand<ChooseGameView>("showStartDuel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.showStartDuel()
        }
    }

    inner class ShowSubscriptionScreenCommand : ViewCommand<ChooseGameView>("showSubscriptionScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.showSubscriptionScreen()
        }
    }

    inner class WatchOnDuelAdCommand : ViewCommand<ChooseGameView>("watchOnDuelAd", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.watchOnDuelAd()
        }
    }

    inner class WatchOnWordCraftAdCommand : ViewCommand<ChooseGameView>("watchOnWordCraftAd", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.watchOnWordCraftAd()
        }
    }

    /**
     * Keeps the message as a property so that replay passes exactly what the presenter sent.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<ChooseGameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.showError(errorMessage)
        }
    }

    inner class OpenGameCommand : ViewCommand<ChooseGameView>("openGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openGame()
        }
    }

    inner class OpenDuelsGameCommand : ViewCommand<ChooseGameView>("openDuelsGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openDuelsGame()
        }
    }

    inner class OpenWordCraftGameCommand : ViewCommand<ChooseGameView>("openWordCraftGame", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openWordCraftGame()
        }
    }

    inner class OpenWordCraftDialogOfChooseCommand : ViewCommand<ChooseGameView>("openWordCraftDialogOfChoose", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openWordCraftDialogOfChoose()
        }
    }

    inner class OpenDialogOfChooseCommand : ViewCommand<ChooseGameView>("openDialogOfChoose", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openDialogOfChoose()
        }
    }

    inner class OpenChooseAvatarCommand : ViewCommand<ChooseGameView>("openChooseAvatar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openChooseAvatar()
        }
    }

    /**
     * Holds the list reference given to showItems; replay hands that same list to each attaching
     * view.
     */
    inner class ShowItemsCommand(val items: List<IListItem>) : ViewCommand<ChooseGameView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.showItems(items)
        }
    }

    /**
     * Like the other wrappers, it only re-invokes its matching contract method on the given view.
     */
    inner class OpenMementoCommand : ViewCommand<ChooseGameView>("openMemento", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseGameView) {
            view.openMemento()
        }
    }
}
