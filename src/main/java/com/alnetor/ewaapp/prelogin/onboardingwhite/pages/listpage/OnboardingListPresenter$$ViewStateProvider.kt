/*
 * Tells Moxy to pair the list presenter with a new OnboardingListView$$State on each request.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingListView$$State`()
}
