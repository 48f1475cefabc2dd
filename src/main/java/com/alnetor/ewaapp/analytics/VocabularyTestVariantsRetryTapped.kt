/*
 * Analytics event for retrying the answer variants in the vocabulary test, logged as
 * variantsRetryTapped.
 */
package com.alnetor.ewaapp.analytics

class VocabularyTestVariantsRetryTapped : AnalyticEvent() {

    override val eventName: String = "VocabularyTest_VariantsRetryTapped"

    override val afEventName: String = "vocabulary_test"
    override val afSubtype: String = "variantsRetryTapped"
}
