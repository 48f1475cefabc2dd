/*
 * Analytics event fired when an ad starts loading, reported under "ads" with subtype
 * "adStartLoading" and carrying only the source page.
 */
package com.alnetor.ewaapp.analytics

class AdsAdStartLoading(private val sourcePage: String) : AnalyticEvent() {
    override val eventName: String = "Ads_AdStartLoading"

    override val afEventName: String = "ads"

    override val afSubtype: String = "adStartLoading"

    override fun params(): Map<String, String> {
        return mapOf("sourcePage" to sourcePage)
    }
}
