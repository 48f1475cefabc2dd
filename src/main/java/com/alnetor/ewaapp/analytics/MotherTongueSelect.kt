/*
 * Analytics event for selecting a mother tongue; it reports the code under the key languageCode.
 */
package com.alnetor.ewaapp.analytics

class MotherTongueSelect(private val languageCode: String) : AnalyticEvent() {
	override val eventName: String = "MotherTongue_Select"
	override val afEventName: String = "mother_tongue"
	override val afSubtype: String = "select"

	override fun params(): Map<String, Any> = mapOf("languageCode" to languageCode)
}
