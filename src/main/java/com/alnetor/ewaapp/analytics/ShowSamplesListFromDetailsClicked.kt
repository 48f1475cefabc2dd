/*
 * MaterialDetails event ShowVideoSamplesListTapped_FromDetailInfo, whose params return a one-entry
 * map of the given materialId under key "materialId".
 */
package com.alnetor.ewaapp.analytics

class ShowSamplesListFromDetailsClicked(
    private val materialId: String
): AnalyticEvent() {
    override val eventCategory: String = "MaterialDetails"
    override val eventName: String = "ShowVideoSamplesListTapped_FromDetailInfo"
    override fun params(): Map<String, Any> {
        return mapOf("materialId" to materialId)
    }
}
