/*
 * Supplies a new StartDuelView$$State, through which the presenter's viewState calls reach the
 * fragment.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StartDuelPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `StartDuelView$$State`()
	}

}
