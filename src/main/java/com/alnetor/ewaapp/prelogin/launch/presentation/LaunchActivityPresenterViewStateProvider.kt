/*
 * Supplies Moxy with a new LaunchActivityView$$State instance as the view state for this
 * presenter's LaunchActivityView.
 */
package com.alnetor.ewaapp.prelogin.launch.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LaunchActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `LaunchActivityView$$State`()
}
