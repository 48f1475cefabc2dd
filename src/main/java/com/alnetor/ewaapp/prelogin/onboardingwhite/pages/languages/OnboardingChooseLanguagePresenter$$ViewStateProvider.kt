/*
 * Tells Moxy to pair the language presenter with a new OnboardingLanguageView$$State on each
 * request.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingChooseLanguagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingLanguageView$$State`()
}
