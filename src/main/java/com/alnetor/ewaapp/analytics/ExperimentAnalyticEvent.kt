/*
 * Experiment event whose AppsFlyer name equals eventName; its blank subtype makes the AppsFlyer
 * sender add no subtype key.
 */
package com.alnetor.ewaapp.analytics

class ExperimentAnalyticEvent(
        private val experimentId: String,
        private val experimentOptionId: String?,
        private val experimentEvent: String?,
) : AnalyticEvent() {
    override val eventName: String
        get() = "fireBaseExperimentId"

    override val afEventName: String
        get() = eventName

    override val afSubtype: String
        get() = ""

    /**
     * Null option or event labels are left out, so an event built with only an id yields a one-key
     * map.
     */
    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["fireBaseExperimentId"] = this.experimentId
        experimentOptionId?.let {
            params["fireBaseOptionId"] = it
        }
        experimentEvent?.let {
            params["fireBaseExperimentEvent"] = it
        }
        return params
    }
}
