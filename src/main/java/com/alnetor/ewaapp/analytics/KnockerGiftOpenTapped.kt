/*
 * Sent to AppsFlyer under the shared "knocker" name, told apart by subtype "giftPopupOpenTapped".
 */
package com.alnetor.ewaapp.analytics

class KnockerGiftOpenTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_GiftPopupOpenTapped"

    override val afEventName: String
        get() = "knocker"

    override val afSubtype: String
        get() = "giftPopupOpenTapped"
}
