/*
 * Builds the analytics event for an audiobook resumed ByWord, the resume counterpart of
 * AudioBookPauseByWord, carrying the same content_type and content_id pair.
 */
package com.alnetor.ewaapp.analytics

class AudioBookResumeByWord(private val contentType: String,
                            private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_Resume_ByWord"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "resume_ByWord"
}
