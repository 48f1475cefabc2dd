/*
 * Stands between presenter and views as an OnboardingProgramReportView that records each call as a
 * command. Each method queues a command under its Moxy strategy and forwards the call to every
 * attached view. When no view is attached, the queued command waits and is applied when a view
 * attaches.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report.ReportItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingProgramReportView$$State` : MvpViewState<OnboardingProgramReportView>(),
    OnboardingProgramReportView {

    override fun updateReportItems(reportItems: List<ReportItem>) {
        val command = UpdateReportItemsCommand(reportItems)
        // Queue first, even with no view, so an update made while detached is replayed on attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot error queued while detached stays in the
        // queue until a view receives it.
        if (hasNotView()) return

        for (view in views) {
            view.updateReportItems(reportItems)
        }

        // For the one-shot strategy this removes the error once it has been shown; the
        // single-latest strategy keeps it.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both strategies match commands by the "updateReportItems" tag, so a new list replaces the
     * older queued one.
     */
    inner class UpdateReportItemsCommand(val reportItems: List<ReportItem>) :
        ViewCommand<OnboardingProgramReportView>("updateReportItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OnboardingProgramReportView) {
            view.updateReportItems(reportItems)
        }

    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingProgramReportView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OnboardingProgramReportView) {
            view.showError(errorMessage)
        }

    }


}
