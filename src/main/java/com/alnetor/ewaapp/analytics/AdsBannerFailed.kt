/*
 * Analytics event for a banner that failed to load, reported under "ads" with subtype
 * "bannerFailed".
 */
package com.alnetor.ewaapp.analytics

class AdsBannerFailed(
    private val sourcePage: String,
    private val errorCode: Int? = null,
    private val errorText: String? = null
) : AnalyticEvent() {
    override val eventName: String = "Ads_BannerFailed"

    override val afEventName: String = "ads"

    override val afSubtype: String = "bannerFailed"

    /**
     * Error code and text are omitted when null, so the map holds one to three entries.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("sourcePage", sourcePage)
        errorCode?.let { put("error_code", it) }
        errorText?.let { put("error_text", it) }
    }
}
