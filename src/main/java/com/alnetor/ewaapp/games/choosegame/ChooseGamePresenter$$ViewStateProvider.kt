package com.alnetor.ewaapp.games.choosegame

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `ChooseGamePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to build the view state that backs the presenter's viewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseGameView$$State`()
}
