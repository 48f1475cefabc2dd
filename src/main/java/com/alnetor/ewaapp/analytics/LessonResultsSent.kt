/*
 * Analytics event for sent lesson results; it reports the lesson id and the stars earned, both as
 * the strings given, under snake_case keys.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsSent(
	private val lessonId: String,
	private val starsEarned: String,
) : AnalyticEvent() {
	override val eventName: String = "LessonResults_Sent"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "sent"

	override fun params(): Map<String, Any> {
		return mutableMapOf(
			"lesson_id" to lessonId,
			"stars_earned" to starsEarned
		)
	}
}
