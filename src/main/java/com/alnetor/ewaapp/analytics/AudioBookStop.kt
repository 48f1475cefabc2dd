/*
 * Builds the analytics event for stopping an audiobook, sending its content type and id with the
 * audio_book name and the stop subtype.
 */
package com.alnetor.ewaapp.analytics

class AudioBookStop(private val contentType: String,
                    private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Stop"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "stop"
}
