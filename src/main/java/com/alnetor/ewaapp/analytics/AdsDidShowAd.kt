/*
 * Analytics event fired after an ad is shown, reported under "ads" with subtype "didShowAd". Its
 * parameters match the reward event: source page, ad type and optional ad unit details.
 */
package com.alnetor.ewaapp.analytics

class AdsDidShowAd(
    private val sourcePage: String,
    private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?
) :
    AnalyticEvent() {
    override val eventName: String = "Ads_DidShowAd"

    override val afEventName: String = "ads"

    override val afSubtype: String = "didShowAd"

    override fun params(): Map<String, Any> {
        // Only non-null ad unit values are added, so the map has two to four entries.
        return buildMap {
            put("sourcePage", sourcePage)
            put("ads_type", adsType)
            adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it) }
            adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
        }
    }
}
