/*
 * Stands between DuelGamePresenter and any attached DuelGameView, recording each call as a Moxy
 * command and forwarding it to the views attached at that moment. Every override follows the same
 * order: build the command, pass it to viewCommands.beforeApply so its strategy can queue it for
 * later replay, return early if no view is attached, call each view, then call afterApply so the
 * strategy can drop commands meant to run only once. Each inner command class pairs a method tag
 * with the strategy that decides how the call is replayed.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `DuelGameView$$State` : MvpViewState<DuelGameView>(), DuelGameView {
    override fun openFirstGameScreen() {
        val command = OpenFirstGameScreenCommand()
        // This must come before the hasNotView check, so that a command issued while no view is
        // attached is still stored and replayed to the next view that attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openFirstGameScreen()
        }

        // With OneExecutionStateStrategy the command is removed here, so a view that attaches
        // later does not open the first screen a second time.
        viewCommands.afterApply(command)
    }

    override fun setupLanguageImage(drawableRes: Int) {
        val command = SetupLanguageImageCommand(drawableRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupLanguageImage(drawableRes)
        }

        viewCommands.afterApply(command)
    }

    override fun initAdsRouter() {
        val command = InitAdsRouterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initAdsRouter()
        }

        viewCommands.afterApply(command)
    }

    override fun skipInterstitialAds() {
        val command = SkipInterstitialAdsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.skipInterstitialAds()
        }

        viewCommands.afterApply(command)
    }

    override fun showInterstitialAdsIfReady() {
        val command = ShowInterstitialAdsIfReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInterstitialAdsIfReady()
        }

        viewCommands.afterApply(command)
    }


    /**
     * SkipStrategy stores nothing, so an interstitial request made while no view is attached is
     * lost rather than shown later.
     */
    inner class ShowInterstitialAdsIfReadyCommand : ViewCommand<DuelGameView>("showInterstitialAdsIfReady", SkipStrategy::class.java) {
        override fun apply(view: DuelGameView) {
            view.showInterstitialAdsIfReady()
        }
    }
    /**
     * OneExecutionStateStrategy keeps the command until it reaches a view, then drops it after it
     * runs once.
     */
    inner class SkipInterstitialAdsCommand : ViewCommand<DuelGameView>("skipInterstitialAds", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DuelGameView) {
            view.skipInterstitialAds()
        }
    }
    /**
     * AddToEndSingleStrategy keeps only the latest command of this type, so a recreated activity
     * gets its own router built once on reattach.
     */
    inner class InitAdsRouterCommand : ViewCommand<DuelGameView>("initAdsRouter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DuelGameView) {
            view.initAdsRouter()
        }
    }
    /**
     * drawableRes is captured, so a replay sets the same image, and only the newest call is kept.
     */
    inner class SetupLanguageImageCommand(val drawableRes: Int) : ViewCommand<DuelGameView>("setupLanguageImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DuelGameView) {
            view.setupLanguageImage(drawableRes)
        }
    }
    inner class OpenFirstGameScreenCommand : ViewCommand<DuelGameView>("openFirstGameScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DuelGameView) {
            view.openFirstGameScreen()
        }
    }
}
