/*
 * Event for a tap on the ad prompt's watch-ad control, with the source page as its only parameter.
 */
package com.alnetor.ewaapp.analytics

class AdsPromptWatchAdTapped(private val sourcePage: String): AnalyticEvent() {

    override val eventName: String = "Ads_PromptWatchAdTapped"

    override val afEventName: String = "ads"

    override val afSubtype: String = "promptWatchAdTapped"

    override fun params() = mapOf(
        SOURCE_PAGE to sourcePage,
    )
}
