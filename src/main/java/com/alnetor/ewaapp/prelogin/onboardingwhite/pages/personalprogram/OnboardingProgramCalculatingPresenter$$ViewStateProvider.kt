/*
 * Tells Moxy to pair the calculating presenter with a new OnboardingProgramCalculatingView$$State
 * on each request.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingProgramCalculatingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingProgramCalculatingView$$State`()
}
