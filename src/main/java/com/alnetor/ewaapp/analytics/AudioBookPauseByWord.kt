/*
 * Builds the analytics event for an audiobook pause marked ByWord. Each call to params() returns a
 * new two-entry map of content type and id.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPauseByWord(private val contentType: String,
                           private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Pause_ByWord"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "pause_ByWord"
}
