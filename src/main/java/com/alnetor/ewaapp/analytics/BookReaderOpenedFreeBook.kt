/*
 * Builds the analytics event for opening a free book in the reader, sending only the book id under
 * the book_id key.
 */
package com.alnetor.ewaapp.analytics

class BookReaderOpenedFreeBook(private val bookId: String) : AnalyticEvent() {
    override val eventName = "BookReader_Opened_FreeBook"

    override fun params() = mapOf(
            "book_id" to bookId
    )

    override val afEventName = "book_reader"

    override val afSubtype = "opened_FreeBook"
}
