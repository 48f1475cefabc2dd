/*
 * Analytics event for an ad that has shown its content, reported with the source page and ad type.
 */
package com.alnetor.ewaapp.analytics

class AdsDidShowContent(
    private val sourcePage: String,
    private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?
) : AnalyticEvent() {

    override val eventName: String = "Ads_DidShowContent"

    override val afEventName: String = "ads"

    override val afSubtype: String = "didShowContent"

    override fun params(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        put(SOURCE_PAGE, sourcePage)
        put(ADS_TYPE, adsType)
        // The LinkedHashMap keeps insertion order, and each nullable ad-unit value is put only
        // when non-null, so a missing value drops its key instead of mapping it to null.
        adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it)}
        adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
    }
}
