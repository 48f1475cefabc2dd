/*
 * Analytics event for loading a lesson; it reports the lesson id under the key lessonId.
 */
package com.alnetor.ewaapp.analytics

class LessonLoadEvent(private val lessonId: String) : AnalyticEvent() {
	override val eventName: String = "LessonView_Load"
	override val afEventName: String = "lesson_view"
	override val afSubtype: String = "load"

	override fun params(): Map<String, String> {
		return mapOf("lessonId" to lessonId)
	}
}
