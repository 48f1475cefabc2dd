/*
 * Event for a visit to the ad prompt, with the source page as its only parameter.
 */
package com.alnetor.ewaapp.analytics

class AdsPromptVisited(private val sourcePage: String): AnalyticEvent() {

    override val eventName: String = "Ads_PromptVisited"

    override val afEventName: String = "ads"

    override val afSubtype: String = "promptVisited"

    override fun params() = mapOf(
        SOURCE_PAGE to sourcePage,
    )
}
