/*
 * Builds the analytics event for an audiobook that played to its end, sending its content type and
 * id under the content_type and content_id keys.
 */
package com.alnetor.ewaapp.analytics

class AudioBookDidPlayToEnd(private val contentType: String,
                            private val contentId: String) : AnalyticEvent() {
    override val eventName = "AudioBook_DidPlayToEnd"

    override fun params() = mapOf(
            "content_type" to contentType,
            "content_id" to contentId)

    override val afEventName = "audio_book"

    override val afSubtype = "didPlayToEnd"
}
