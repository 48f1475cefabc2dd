/*
 * Analytics event for a retry tap during the vocabulary test, logged as retryTapped under
 * vocabulary_test.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestRetryTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_RetryTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "retryTapped"
}
