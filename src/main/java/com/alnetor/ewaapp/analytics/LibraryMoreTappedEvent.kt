/*
 * Analytics event for the library's view-more tap; it reports bookType under the key content_type.
 */
package com.alnetor.ewaapp.analytics

class LibraryMoreTappedEvent(private val bookType: String) : AnalyticEvent() {
    override val eventName = "Library_ViewMoreTapped"
    override val afEventName = "library"
    override val afSubtype = "viewMoreTapped"
    override fun params(): Map<String, String> = mapOf("content_type" to bookType)
}
