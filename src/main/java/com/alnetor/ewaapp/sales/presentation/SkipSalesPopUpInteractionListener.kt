package com.alnetor.ewaapp.sales.presentation

/**
 * Host of SkipSalesDialogFragment: the user either leaves the sale or buys it.
 */
interface SkipSalesPopUpInteractionListener {

    fun skip()

    fun buy()
}
