/*
 * Declares the screen contract a presenter drives for choosing a game. One call pushes the list of
 * game cards. The other calls are one-off commands that open a game, dialog, ad, subscription
 * screen or error. Each method's strategy annotation tells the Moxy view state whether a call is
 * replayed to a view that attaches later.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChooseGameView : MvpView {

    /**
     * With the one-execution strategy the command is kept only until an attached view has run it
     * once, then dropped, so the navigation does not repeat after the screen is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openMemento()

    /**
     * With add-to-end-single only the latest list is kept, and it is reapplied to every view that
     * attaches, so a recreated screen shows the cards again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openChooseAvatar()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDialogOfChoose()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openWordCraftDialogOfChoose()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openWordCraftGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDuelsGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun watchOnWordCraftAd()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun watchOnDuelAd()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSubscriptionScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStartDuel()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStartWorCraftGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAdDialog()
}
