/*
 * Event for a tap on the ad prompt's close control, with the source page as its only parameter.
 */
package com.alnetor.ewaapp.analytics

class AdsPromptCloseTapped(private val sourcePage: String): AnalyticEvent() {

    override val eventName: String = "Ads_PromptCloseTapped"

    override val afEventName: String = "ads"

    override val afSubtype: String = "PromptCloseTapped"

    override fun params() = mapOf(
        SOURCE_PAGE to sourcePage,
    )
}
