/*
 * Event for a tap on the ad prompt's purchase control, with the source page as its only parameter.
 */
package com.alnetor.ewaapp.analytics

class AdsPromptPurchaseTapped(private val sourcePage: String): AnalyticEvent() {

    override val eventName: String = "Ads_PromptPurchaseTapped"

    override val afEventName: String = "ads"

    override val afSubtype: String = "promptPurchaseTapped"

    override fun params() = mapOf(
        SOURCE_PAGE to sourcePage,
    )
}
