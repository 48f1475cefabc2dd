package com.alnetor.ewaapp.ui

/**
 * Told when the ad choice sheet is closed.
 */
interface CloseAdListener {

    fun handleCloseAdDialog()
}
