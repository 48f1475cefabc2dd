/*
 * Sent to AppsFlyer under the shared "knocker" name, told apart by subtype "knockerMessageTapped".
 */
package com.alnetor.ewaapp.analytics

class KnockerMessageTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Knocker_KnockerMessageTapped"

    override val afEventName: String
        get() = "knocker"

    override val afSubtype: String
        get() = "knockerMessageTapped"
}
