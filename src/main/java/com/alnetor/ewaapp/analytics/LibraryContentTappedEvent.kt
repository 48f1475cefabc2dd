/*
 * Analytics event for tapping library content; it reports the content type, the id and whether the
 * content is free.
 */
package com.alnetor.ewaapp.analytics

class LibraryContentTappedEvent(private val bookType: String, private val contentId: String, private val isFreeContent: Boolean): AnalyticEvent() {
    override val eventName = "Library_ContentTapped"
    override val afEventName = "library"
    override val afSubtype = "contentTapped"
    /**
     * The bookType argument is sent under the key content_type.
     */
    override fun params(): Map<String, Any> = mapOf("content_type" to bookType, "content_id" to contentId, "is_free" to isFreeContent)
}
