package com.alnetor.ewaapp.ui

/**
 * The two choices of the ad choice sheet.
 */
interface WatchAdClickListener {

    fun onClickWatchAd()

    fun onClickShowSubscription()
}
