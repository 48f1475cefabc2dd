/*
 * Declares the two calls a presenter makes on the onboarding report screen: one replaces the shown
 * report items, the other shows an error message.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report.ReportItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingProgramReportView : MvpView {

    /**
     * Only the latest item list is kept and replayed to a view that attaches later, so a recreated
     * screen shows current items.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateReportItems(reportItems: List<ReportItem>)

    /**
     * Errors are delivered once and never replayed, so a recreated screen does not show an old
     * error again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)
}
