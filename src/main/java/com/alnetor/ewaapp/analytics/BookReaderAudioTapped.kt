/*
 * Builds the analytics event for tapping audio in the book reader, grouped under book_reader. The
 * constructor takes the content id before the type, the reverse of the AudioBook events.
 */
package com.alnetor.ewaapp.analytics

class BookReaderAudioTapped (private val contentId: String,
                            private val contentType: String) : AnalyticEvent() {
    override val eventName = "BookReader_AudioTapped"

    override fun params() = mapOf(
            "content_id" to contentId,
            "content_type" to contentType)

    override val afEventName = "book_reader"

    override val afSubtype = "audioTapped"
}
