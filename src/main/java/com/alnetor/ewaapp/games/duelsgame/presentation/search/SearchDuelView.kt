/*
 * Commands to the opponent-search screen: both players' cards, the search and found animations,
 * and the moves on to the round, the result or a cancel.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.utils.moxystrategy.AddToEndSingleTagStrategy

interface SearchDuelView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayer(player: Player)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentPlayer(opponent: Player)

    /**
     * Shares the tag "opponent" with foundOpponentWithAnimation under AddToEndSingleTagStrategy.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "opponent")
    fun searchOpponentWithAnimation()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "opponent")
    fun foundOpponentWithAnimation()

    /**
     * Under OneExecution, navigation is not replayed when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToChallenge()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToResultScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()
}
