/*
 * Builds the analytics event for visiting an audiobook, sending its content type and id under
 * audio_book with the visited subtype.
 */
package com.alnetor.ewaapp.analytics

class AudioBookVisited(private val contentType: String,
                       private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Visited"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "visited"
}
