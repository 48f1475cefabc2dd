/*
 * Declares the result screen's commands. Through StateStrategyType, it also sets how the view
 * state keeps them for views that attach later. Display updates persist as the latest value per
 * method, while closing and navigation run only once.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.alnetor.ewaapp.duelsgame.domain.model.Result
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerFinishedStatDTO

interface ResultDuelView : MvpView {
    /**
     * Keeping only the latest call lets a recreated view rebuild the whole result display from the
     * queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateResult(result: Result)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean)
    /**
     * These run once, so closing or starting a new game is not repeated when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNewGame()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)
}
