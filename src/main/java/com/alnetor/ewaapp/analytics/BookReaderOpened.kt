/*
 * Builds a book reader event whose event name and subtype are the same as those of
 * BookReaderVisited. Its bookType argument is sent under the content_type key.
 */
package com.alnetor.ewaapp.analytics

class BookReaderOpened(private val contentId: String,
                     private val bookType: String) : AnalyticEvent() {
    override val eventName = "BookReader_Visited"

    override fun params() = mapOf(
            "content_id" to contentId,
            "content_type" to bookType)

    override val afEventName = "book_reader"

    override val afSubtype = "visited"
}
