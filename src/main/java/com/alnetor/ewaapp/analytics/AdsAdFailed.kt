/*
 * Analytics event for a failed ad, reported under "ads" with subtype "adFailed". It carries the
 * source page, ad type, error code and error text.
 */
package com.alnetor.ewaapp.analytics

class AdsAdFailed(
    private val sourcePage: String,
    private val errorCode: String,
    private val errorText: String,
    private val adsType: String,
) : AnalyticEvent() {
    override val eventName: String = "Ads_AdFailed"

    override val afEventName: String = "ads"

    override val afSubtype: String = "adFailed"

    /**
     * All four values are sent as strings, including the error code.
     */
    override fun params(): Map<String, String> {
        return mapOf(
            "sourcePage" to sourcePage,
            "error_code" to errorCode,
            "error_text" to errorText,
            "ads_type" to adsType
        )
    }
}
