/*
 * Analytics event for showing vocabulary test results, logged as resultsVisited under
 * vocabulary_test.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestResultVisited : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_ResultsVisited"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "resultsVisited"
}
