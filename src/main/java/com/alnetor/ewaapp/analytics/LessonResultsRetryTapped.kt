/*
 * Fixed-name analytics event for the retry tap on lesson results.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsRetryTapped: AnalyticEvent() {
	override val eventName: String = "LessonResults_RetryTapped"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "retryTapped"
}
