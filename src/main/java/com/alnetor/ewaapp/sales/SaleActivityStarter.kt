package com.alnetor.ewaapp.sales

/**
 * Opens the sale screen for a knocker offer from outside any activity.
 */
interface SaleActivityStarter {

    fun startSaleActivity(sourcePage: String)
}
