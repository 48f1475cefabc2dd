/*
 * Declares the single view command, restoring a saved address, which the view state delivers just
 * once.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingLeaveEmailView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun restoreEmail(email: String)

}
