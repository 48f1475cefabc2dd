/*
 * Supplies the Moxy view state for DuelGamePresenter. Each call to getViewState returns a new
 * DuelGameView$$State, which buffers the presenter's commands to the view.
 */
package com.alnetor.ewaapp.duelsgame.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DuelGamePresenter$$ViewStateProvider` : ViewStateProvider() {


    override fun getViewState(): MvpViewState<out MvpView> {
        return `DuelGameView$$State`()
    }

}
