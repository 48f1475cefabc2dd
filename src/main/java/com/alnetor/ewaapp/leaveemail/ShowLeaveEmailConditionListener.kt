package com.alnetor.ewaapp.leaveemail

/**
 * Screen that may offer the leave-email dialog: LeaveEmailRouter tells it whether to show the
 * dialog now or to go on without it.
 */
interface ShowLeaveEmailConditionListener {
    fun showLeaveEmailDialogIfNeeded()
    fun skipEmailDialog()
}
