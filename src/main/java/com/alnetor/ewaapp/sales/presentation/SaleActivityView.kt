/*
 * Declares the commands the sale presenter sends to its screen. Every one uses the one-execution
 * strategy, so a command runs on a view once and is not replayed when the activity is recreated.
 */
package com.alnetor.ewaapp.sales.presentation

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SaleActivityView: MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGift()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeGift()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSale(sourcePage: String, eventId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryCloseSale()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
