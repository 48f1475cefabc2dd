/*
 * Builds the analytics event for an audiobook paused because headphones were disconnected. It
 * sends content_type and content_id from the constructor, with subtype
 * pause_HeadphonesDisconnected under the audio_book name.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPauseHeadphonesDisconnected(private val contentType: String,
                                           private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Pause_HeadphonesDisconnected"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "pause_HeadphonesDisconnected"
}
