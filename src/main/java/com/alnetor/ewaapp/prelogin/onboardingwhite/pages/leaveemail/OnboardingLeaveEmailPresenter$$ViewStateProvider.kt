/*
 * Supplies Moxy with the generated view-state proxy that queues and replays commands for the
 * leave-email presenter's views.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingLeaveEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingLeaveEmailView$$State`()
    }

}
