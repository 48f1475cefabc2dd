/*
 * Builds the analytics event for tapping setup in the book reader, sending the content id and type
 * under book_reader with subtype setupTapped.
 */
package com.alnetor.ewaapp.analytics

class BookReaderSetupTapped(private val contentId: String,
                            private val contentType: String) : AnalyticEvent() {

    override val eventName = "BookReader_SetupTapped"

    override fun params() = mapOf(
            "content_id" to contentId,
            "content_type" to contentType)

    override val afEventName = "book_reader"

    override val afSubtype = "setupTapped"
}
