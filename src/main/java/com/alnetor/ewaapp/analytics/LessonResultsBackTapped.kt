/*
 * Fixed-name analytics event for the back tap on lesson results.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsBackTapped: AnalyticEvent() {
	override val eventName: String = "LessonResults_BackTapped"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "backTapped"
}
