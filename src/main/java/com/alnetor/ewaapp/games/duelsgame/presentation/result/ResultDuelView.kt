/*
 * Declares what the duel result screen can be told to do, and through @StateStrategyType how
 * Moxy's view state keeps each call. Methods under AddToEndSingleStrategy keep only their latest
 * call and hand it again to any view that attaches later. Those under OneExecutionStateStrategy
 * run once, even when that run waits for a view to attach.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ResultDuelView : MvpView {

    /**
     * These annotations are mirrored by the command classes in ResultDuelView$$State, so changing
     * one means changing the other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateResult(result: Result)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGameOrAd()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDuelGame()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addWordToDictionaryProgress(isInProgress: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRateDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNewGame()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initLeaveEmailRouter(countBeforeDialog: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryShowLeaveEmailDialog()
}
