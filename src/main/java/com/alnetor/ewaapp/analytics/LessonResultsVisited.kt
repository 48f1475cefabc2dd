/*
 * Fixed-name analytics event for a visit to lesson results.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsVisited: AnalyticEvent() {
	override val eventName: String = "LessonResults_Visited"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "visited"
}
