/*
 * Tells Moxy to use a new OnboardingView$$State as OnboardingPresenter's view state on each
 * getViewState call.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingView$$State`()
}
