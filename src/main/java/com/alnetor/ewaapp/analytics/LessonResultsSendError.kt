/*
 * Analytics event for a failed send of lesson results.
 */
package com.alnetor.ewaapp.analytics

class LessonResultsSendError(
	private val errorText: String?,
	private val errorCode: Int?
) : AnalyticEvent() {
	override val eventName: String = "LessonResults_SendError"
	override val afEventName: String = "lesson_results"
	override val afSubtype: String = "sendError"

	/**
	 * Each key is added only when its value is non-null, so the map may be empty but is never
	 * null.
	 */
	override fun params(): Map<String, Any>? {
		return mutableMapOf<String, Any>().apply {
			errorText?.let { put("error_text", it) }
			errorCode?.let { put("error_code", it) }
		}
	}
}
