/*
 * Sent to AppsFlyer as "knocker", distinguished only by subtype "giftPopupVisited".
 */
package com.alnetor.ewaapp.analytics

class KnockerGiftVisited : AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_GiftPopupVisited"

    override val afEventName: String
        get() = "knocker"

    override val afSubtype: String
        get() = "giftPopupVisited"
}
