/*
 * Commands to the duel host screen, passed through Moxy's view state so that a reattached view
 * replays only the commands its strategies keep.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DuelGameView : MvpView {

    /**
     * Runs once and is not replayed to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFirstGameScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLanguageImage(drawableRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initAdsRouter()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun skipInterstitialAds()

    /**
     * Under SkipStrategy the call is dropped, not queued, while no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInterstitialAdsIfReady()
}
