/*
 * Fixed-name analytics event, with no parameters, for a visited knocker message.
 */
package com.alnetor.ewaapp.analytics

class KnockerMessageVisited: AnalyticEvent() {
    override val eventName = "Knocker_KnockerMessageVisited"
    override val afEventName = "knocker"
    override val afSubtype = "knockerMessageVisited"
}
