/*
 * Analytics event for a loaded banner, reported under "ads" with subtype "bannerLoaded". It
 * carries the source page and the optional ad unit response and network details.
 */
package com.alnetor.ewaapp.analytics

class AdsBannerLoaded(
    private val sourcePage: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?,
) : AnalyticEvent() {
    override val eventName: String = "Ads_BannerLoaded"

    override val afEventName: String = "ads"

    override val afSubtype: String = "bannerLoaded"

    /**
     * Null identifiers are left out of the map rather than sent as empty values.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("sourcePage", sourcePage)
        adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it) }
        adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
    }
}
