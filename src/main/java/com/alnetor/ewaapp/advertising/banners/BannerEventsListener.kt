/*
 * onLoaded receives a nullable response id and mediator name, while onError receives only an Int
 * code.
 */
package com.alnetor.ewaapp.advertising.banners

/**
 * Events of [AdaptiveBannerView].
 */
interface BannerEventsListener {
    fun onLoaded(responseId: String?, mediatorName: String?)
    fun onError(errorCode: Int)
    fun onAdLeftApplication()
    fun onAdClosed()
}
