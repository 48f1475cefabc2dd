/*
 * Generated Moxy proxy that forwards restoreEmail to every attached view. Under the one-execution
 * strategy, a call made while no view is attached stays queued and is delivered once to the next
 * view. afterApply drops the command once it has been applied.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingLeaveEmailView$$State` : MvpViewState<OnboardingLeaveEmailView>(), OnboardingLeaveEmailView {

    override fun restoreEmail(email: String) {
        val command = RestoreEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.restoreEmail(email)
        }

        viewCommands.afterApply(command)
    }

    inner class RestoreEmailCommand(val email: String) :
        ViewCommand<OnboardingLeaveEmailView>("restoreEmail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OnboardingLeaveEmailView) {
            view.restoreEmail(email)
        }

    }

}
