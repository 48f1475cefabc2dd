/*
 * Builds the analytics event for an audiobook preview that played to its end. Its own event name
 * and subtype keep it apart from AudioBookDidPlayToEnd.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPreviewDidPlayToEnd(private val contentType: String,
                                   private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_PreviewDidPlayToEnd"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "previewDidPlayToEnd"
}
