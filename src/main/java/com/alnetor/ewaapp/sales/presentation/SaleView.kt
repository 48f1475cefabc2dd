/*
 * Commands the sale presenter sends to its screen. Progress, errors, fatal errors, success, the
 * skip pop-up, the services update and close are queued while no view is attached and are
 * delivered once. The plan with its discount, the percent, the time and the close button's
 * visibility keep only their latest call and are replayed to each new view.
 */
package com.alnetor.ewaapp.sales.presentation

import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sale screen. Strategies match SaleView$$State.
 */
interface SaleView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFatalError(errorMessage: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPercent(salePercent: SalePercent)

    /**
     * A restored view gets only the last time value sent.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTime(time: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToUpdateGoogleServices()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSkipPopUp()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCloseButton(isVisible: Boolean)
}
