/*
 * Analytics event for a back tap on the vocabulary test, logged as backTapped under
 * vocabulary_test.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestBackTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_BackTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "backTapped"
}
