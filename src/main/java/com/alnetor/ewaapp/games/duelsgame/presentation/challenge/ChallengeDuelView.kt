/*
 * Commands to the duel round screen: both players' stats, the current question word, the timer,
 * and the exits to the result or a cancel. AddToEndSingle commands keep their last call to redraw
 * a recreated view; OneExecution commands fire once only.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO

interface ChallengeDuelView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayerStat(playerStat: PlayerStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentStat(opponentStat: PlayerStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateQuestion(questionWord: Word)

    /**
     * Plays once; a recreated view does not repeat the animation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCorrectAnswerAnimation(answerCorrectness: Boolean)


    /**
     * The time arrives as ready text; visible shows or hides the timer.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimer(time: String, visible: Boolean)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToResult()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()

}
