package com.alnetor.ewaapp.games.memento.presentation.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `MementoResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MementoResultView$$State`()
}
