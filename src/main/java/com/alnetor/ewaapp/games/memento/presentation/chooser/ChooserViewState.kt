/*
 * Records toggleProgress calls as commands and forwards them to attached ChooserViews.
 */
package com.alnetor.ewaapp.games.memento.presentation.chooser

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `ChooserView$$State` : MvpViewState<ChooserView>(), ChooserView {

    override fun toggleProgress(isVisible: Boolean) {
        val command = ToggleProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toggleProgress(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so a call made while no view is attached is lost and a
     * reattached view is not shown the last progress state.
     */
    inner class ToggleProgressCommand(val isVisible: Boolean) :
        ViewCommand<ChooserView>(
            "toggleProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ChooserView) {
            view.toggleProgress(isVisible)
        }
    }
}
