/*
 * Hands Moxy the SearchDuelView$$State instance that queues and replays SearchDuelPresenter's view
 * commands.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchDuelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchDuelView$$State`()
    }
}
