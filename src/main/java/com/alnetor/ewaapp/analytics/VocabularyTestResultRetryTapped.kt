/*
 * Analytics event for a retry on the vocabulary test results, kept apart from the test's own
 * retryTapped event.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestResultRetryTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_ResultsRetryTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "resultsRetryTapped"
}
