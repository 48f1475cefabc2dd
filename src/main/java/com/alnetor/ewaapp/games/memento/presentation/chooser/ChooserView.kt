/*
 * The chooser's one view command uses SkipStrategy, so a progress change reaches only an attached
 * view and is never replayed.
 */
package com.alnetor.ewaapp.games.memento.presentation.chooser

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChooserView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun toggleProgress(isVisible: Boolean)
}
