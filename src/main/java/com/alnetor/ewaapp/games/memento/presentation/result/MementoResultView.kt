/*
 * Contract for the Memento result screen. showResult and toggleProgress are kept as state and
 * replayed to a re-attached view, while errors, play-again and close are one-time events.
 */
package com.alnetor.ewaapp.games.memento.presentation.result

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MementoResultView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResult(mistakes: Int, wordsCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleProgress(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun playAgain(gameId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
