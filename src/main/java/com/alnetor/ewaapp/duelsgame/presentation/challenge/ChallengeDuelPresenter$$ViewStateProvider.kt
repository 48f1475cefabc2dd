/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * ChallengeDuelView$$State that buffers commands for attached views.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChallengeDuelPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChallengeDuelView$$State`()

}
