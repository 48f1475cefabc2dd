/*
 * Analytics event for a failed lesson load, with an optional error text and error code.
 */
package com.alnetor.ewaapp.analytics

class LessonLoadErrorEvent(private val errorText: String?, private val errorCode: Int?) :
	AnalyticEvent() {
	override val eventName: String = "LessonView_LoadError"
	override val afEventName: String = "lesson_view"
	override val afSubtype: String = "loadError"

	/**
	 * Each key is added only when its value is non-null, so with both values null an empty map
	 * comes back, not null.
	 */
	override fun params(): Map<String, Any>? {
		return mutableMapOf<String, Any>().apply {
			errorText?.let { put("error_text", it) }
			errorCode?.let { put("error_code", it) }
		}
	}
}
