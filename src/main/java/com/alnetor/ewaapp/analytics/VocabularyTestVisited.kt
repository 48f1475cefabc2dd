/*
 * Analytics event for opening the vocabulary test, logged as visited under the vocabulary_test
 * group.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestVisited : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_Visited"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "visited"
}
