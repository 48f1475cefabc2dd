/*
 * Moxy view state for DuelGameView. Each view method wraps its call in a command, records it
 * through mViewCommands.beforeApply, forwards it to every attached view, then calls afterApply.
 * With no view attached the method returns right after beforeApply, so the command stays stored to
 * be replayed when a view attaches. The strategy named in each command decides how long it is
 * kept.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DuelGameView$$State` : MvpViewState<com.alnetor.ewaapp.duelsgame.presentation.DuelGameView>(), com.alnetor.ewaapp.duelsgame.presentation.DuelGameView {

    override fun openFirstGameScreen() {
        val command = OpenFirstGameScreenCommand()
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command pending until a view appears.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openFirstGameScreen()
        }

        mViewCommands.afterApply(command)
    }

    override fun setupLanguageImage(drawableRes: Int) {

        val command = SetupLanguageImageCommand(drawableRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setupLanguageImage(drawableRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With the one-execution strategy, opening the first screen runs once and is not repeated when
     * the view reattaches.
     */
    inner class OpenFirstGameScreenCommand : ViewCommand<com.alnetor.ewaapp.duelsgame.presentation.DuelGameView>("openFirstGameScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.alnetor.ewaapp.duelsgame.presentation.DuelGameView) {
            view.openFirstGameScreen()
        }
    }

    /**
     * With the add-to-end-single strategy, only the latest image command is kept, so a reattached
     * view receives the last drawable that was set.
     */
    inner class SetupLanguageImageCommand(val drawableRes: Int) : ViewCommand<com.alnetor.ewaapp.duelsgame.presentation.DuelGameView>("setupLanguageImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: com.alnetor.ewaapp.duelsgame.presentation.DuelGameView) {
            view.setupLanguageImage(drawableRes)
        }
    }
}
