/*
 * Analytics event for a disabled ad, reported under the "ads" family with subtype "adDisabled" and
 * carrying the source page and ad type.
 */
package com.alnetor.ewaapp.analytics

class AdsAdDisabled(
    private val sourcePage: String,
    private val adsType: String,
) : AnalyticEvent() {
    override val eventName: String = "Ads_AdDisabled"

    override val afEventName: String = "ads"

    override val afSubtype: String = "adDisabled"

    override fun params(): Map<String, String> {
        return mapOf(
            "sourcePage" to sourcePage,
            "ads_type" to adsType,
        )
    }
}
