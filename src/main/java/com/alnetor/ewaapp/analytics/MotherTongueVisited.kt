/*
 * Fixed-name analytics event, with no parameters, for visiting mother tongue.
 */
package com.alnetor.ewaapp.analytics

class MotherTongueVisited(
) : AnalyticEvent() {
	override val eventName: String = "MotherTongue_Visited"
	override val afEventName: String = "mother_tongue"
	override val afSubtype: String = "visited"
}
