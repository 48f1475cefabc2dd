package com.alnetor.ewaapp.leaveemail

import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy

/**
 * Decides, through the strategy of the subclass, whether the leave-email dialog is due at this
 * step, and tells the listener.
 */
abstract class LeaveEmailRouter(private val conditionListener: ShowLeaveEmailConditionListener) {

    abstract fun showLeaveEmailStrategy(): ShowAdStrategy

    /**
     * A due dialog is shown and starts the count again; otherwise this step is counted and
     * skipped.
     */
    fun showLeaveEmailDialogIfNeeded() {
        val strategy = showLeaveEmailStrategy()
        if (strategy.shouldShowAd()) {
            conditionListener.showLeaveEmailDialogIfNeeded()
            strategy.didShowAd()
        } else {
            strategy.didShowContent()
            conditionListener.skipEmailDialog()
        }
    }
}
