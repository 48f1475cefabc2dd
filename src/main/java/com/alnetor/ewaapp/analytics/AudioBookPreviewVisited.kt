/*
 * Builds the analytics event for a visit to an audiobook preview, sending the content type and id
 * under audio_book with subtype previewVisited.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPreviewVisited(private val contentType: String,
                              private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_PreviewVisited"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "previewVisited"
}
