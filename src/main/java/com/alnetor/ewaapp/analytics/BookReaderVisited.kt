/*
 * Builds the analytics event for visiting the book reader, sending the content id and type. Its
 * event name and subtype match those of BookReaderOpened.
 */
package com.alnetor.ewaapp.analytics

class BookReaderVisited(private val contentId: String,
                        private val contentType: String) : AnalyticEvent() {
    override val eventName = "BookReader_Visited"

    override fun params() = mapOf(
            "content_id" to contentId,
            "content_type" to contentType)

    override val afEventName = "book_reader"

    override val afSubtype = "visited"
}
