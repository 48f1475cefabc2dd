/*
 * Contract for the duel game screen. The strategy annotations decide whether DuelGameView$$State
 * replays each call once or keeps only the latest.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface DuelGameView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFirstGameScreen()

    /**
     * drawableRes is an Android drawable resource id, passed straight to an ImageView.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLanguageImage(drawableRes: Int)
}
