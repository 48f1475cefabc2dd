/*
 * Builds the analytics event for an audiobook playback error. Its parameters carry only the
 * content type and id, with no detail about the error.
 */
package com.alnetor.ewaapp.analytics

class AudioBookPlayError(private val contentType: String,
                         private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_PlayError"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "playError"
}
