package com.alnetor.ewaapp.games.memento.presentation.themes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `ThemesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ThemesView$$State`()
}
