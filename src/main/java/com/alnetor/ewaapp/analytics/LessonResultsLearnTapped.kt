/*
 * Fixed-name analytics event for the learn tap on lesson results.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsLearnTapped: AnalyticEvent() {
	override val eventName: String = "LessonResults_LearnTapped"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "learnTapped"
}
