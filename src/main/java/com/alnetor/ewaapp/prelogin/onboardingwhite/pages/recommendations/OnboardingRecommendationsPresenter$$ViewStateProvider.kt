/*
 * Gives Moxy a fresh view state for the recommendations presenter, so that its view commands are
 * queued and replayed according to their strategies.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingRecommendationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingRecommendationsView$$State`()
}
