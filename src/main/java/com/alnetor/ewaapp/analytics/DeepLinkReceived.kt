/*
 * Defines the deep-link event for a received link, carrying the link, an optional pid and extra
 * deep-link parameters.
 */
package com.alnetor.ewaapp.analytics

import java.util.LinkedHashMap

class DeepLinkReceived(private val link: String, private val pid: String?, private val deepLinkParams: Map<String, String>) : AnalyticEvent() {
    override val eventName: String
        get() = "DeepLink_Received"
    override val afEventName: String
        get() = "deep_link"
    override val afSubtype: String
        get() = "received"

    /**
     * Keeps insertion order: link, then pid only when non-null, then deepLinkParams, whose link or
     * pid key would overwrite the earlier entry.
     */
    override fun params(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("link", link)
            if (pid != null) {
                put("pid", pid)
            }
            putAll(deepLinkParams)
        }
    }
}
