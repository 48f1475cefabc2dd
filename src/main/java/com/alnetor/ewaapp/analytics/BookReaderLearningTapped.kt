/*
 * Builds the analytics event for tapping learning in the book reader. Like the other book_reader
 * events, its constructor takes the content id first, then the content type.
 */
package com.alnetor.ewaapp.analytics

class BookReaderLearningTapped  (private val contentId: String,
                             private val contentType: String) : AnalyticEvent() {

    override val eventName = "BookReader_LearningTapped"

    override fun params() = mapOf(
            "content_id" to contentId,
            "content_type" to contentType)

    override val afEventName = "book_reader"

    override val afSubtype = "learningTapped"
}
