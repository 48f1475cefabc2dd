/*
 * Analytics event fired when the user receives a reward from an ad, reported under "ads" with
 * subtype "didReceiveReward". It carries the source page, ad type and optional ad unit details.
 */
package com.alnetor.ewaapp.analytics

class AdsDidReceiveReward(
    private val sourcePage: String,
    private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?,
) : AnalyticEvent() {
    override val eventName: String = "Ads_DidReceiveReward"

    override val afEventName: String = "ads"

    override val afSubtype: String = "didReceiveReward"

    /**
     * sourcePage and ads_type are always present; the two ad unit entries appear only when
     * non-null.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("sourcePage", sourcePage)
        put("ads_type", adsType)
        adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it) }
        adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
    }
}
