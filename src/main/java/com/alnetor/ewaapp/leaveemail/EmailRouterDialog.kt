/*
 * Chooses the strategy that decides whether the leave-email dialog may appear, based on the count
 * and tag given to this router.
 */
package com.alnetor.ewaapp.leaveemail

import android.content.Context

import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy

class EmailRouterDialog(conditionListener: ShowLeaveEmailConditionListener,
                        private val context: Context,
                        private val countBeforeDialog: Int,
                        private val tag: String
                        ) : LeaveEmailRouter(conditionListener) {
    override fun showLeaveEmailStrategy(): ShowAdStrategy {
        // A count of 3 passes 2 to the counting strategy, keyed by this class's simple name plus
        // the tag. A count of 0 or below turns the dialog off.
        return if (countBeforeDialog > 0) {
            UserCountBySessionShowAdStrategy(context, this::class.java.simpleName + tag, countBeforeDialog - 1)
        } else {
            NeverShowAdStrategy()
        }
    }
}
