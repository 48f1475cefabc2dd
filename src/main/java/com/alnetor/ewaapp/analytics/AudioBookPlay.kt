/*
 * Builds the analytics event for starting audiobook playback, sending the content type and id. The
 * constructor takes the type first, then the id.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPlay(private val contentType: String,
                    private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Play"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id"   to contentId
    )

    override val afEventName = "audio_book"

    override val afSubtype = "play"
}
