/*
 * Fixed-name analytics event, with no parameters, for mother-tongue success.
 */
package com.alnetor.ewaapp.analytics

class MotherTongueSuccess(
) : AnalyticEvent() {
	override val eventName: String = "MotherTongue_Success"
	override val afEventName: String = "mother_tongue"
	override val afSubtype: String = "success"
}
