/*
 * Supplies this presenter's view state: every getViewState call builds a fresh
 * ResultDuelView$$State that buffers view commands.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ResultDuelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ResultDuelView$$State`()
}
