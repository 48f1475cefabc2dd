/*
 * Gives Moxy a new command-recording state object for OnboardingWelcomePresenter's view.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingWelcomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingWelcomeView$$State`()
}
