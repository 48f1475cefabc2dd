/*
 * Analytics event for a back tap on the vocabulary test QA screen, logged as qaBackTapped.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestQABackTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_QABackTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "qaBackTapped"
}
