/*
 * Analytics event for showing the vocabulary test QA screen, logged as qaVisited under
 * vocabulary_test.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestQAVisited : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_QAVisited"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "qaVisited"
}
