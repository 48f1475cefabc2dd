package com.alnetor.ewaapp.games.duelsgame.presentation.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `SearchDuelPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to build the view state that backs the presenter's viewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SearchDuelView$$State`()
}
