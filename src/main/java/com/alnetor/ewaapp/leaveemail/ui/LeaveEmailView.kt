/*
 * Under AddToEndSingleStrategy, a reattached view gets the last button state again; under
 * SkipStrategy, roadNext is never queued or replayed.
 */
package com.alnetor.ewaapp.leaveemail.ui

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LeaveEmailView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButton(isValid: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun roadNext()
}
