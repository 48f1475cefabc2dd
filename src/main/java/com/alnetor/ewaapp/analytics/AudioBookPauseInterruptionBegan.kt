/*
 * Builds the analytics event for an audiobook paused when an interruption began. It is grouped
 * under audio_book with subtype pause_InterruptionBegan and carries the content type and id.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPauseInterruptionBegan(private val contentType: String,
                                      private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Pause_InterruptionBegan"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id"   to contentId
    )

    override val afEventName = "audio_book"

    override val afSubtype = "pause_InterruptionBegan"
}
