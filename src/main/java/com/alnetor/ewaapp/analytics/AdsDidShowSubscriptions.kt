/*
 * Analytics event for ads having shown subscriptions, reporting the source page and ad type under
 * the shared keys from AnalyticEvent.
 */
package com.alnetor.ewaapp.analytics

class AdsDidShowSubscriptions(private val sourcePage: String, private val adsType: String): AnalyticEvent() {

    override val eventName: String = "Ads_DidShowSubscriptions"

    override val afEventName: String = "ads"

    override val afSubtype: String = "didShowSubscriptions"

    override fun params() = mapOf(
        SOURCE_PAGE to sourcePage,
        ADS_TYPE to adsType
    )
}
