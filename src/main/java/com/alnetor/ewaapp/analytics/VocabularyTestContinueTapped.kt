/*
 * Analytics event for tapping continue in the vocabulary test, logged under vocabulary_test as
 * continueTapped.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestContinueTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_ContinueTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "continueTapped"
}
