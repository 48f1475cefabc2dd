/*
 * Analytics event for closing the vocabulary test results, logged as resultsClosed under
 * vocabulary_test.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestResultClose : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_ResultsClosed"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "resultsClosed"
}
