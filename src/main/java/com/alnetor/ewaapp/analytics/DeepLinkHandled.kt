/*
 * Defines the deep-link event for a handled link, carrying the link, an optional pid and any extra
 * deep-link parameters.
 */
package com.alnetor.ewaapp.analytics

import java.util.LinkedHashMap

class DeepLinkHandled(val link: String, val pid: String?, private val deepLinkParams: Map<String, String>) : AnalyticEvent() {
    override val eventName: String
        get() = "DeepLink_Handle"
    override val afEventName: String
        get() = "deep_link"
    override val afSubtype: String
        get() = "handled"

    /**
     * Keeps insertion order: link, then pid when non-null, then deepLinkParams, where a key named
     * link or pid overwrites the earlier value.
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
