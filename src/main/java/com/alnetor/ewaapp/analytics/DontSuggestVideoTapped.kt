/*
 * Analytic event for tapping don't-suggest on a video card; its params hold only the material id.
 */
package com.alnetor.ewaapp.analytics

class DontSuggestVideoTapped(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "DashboardVideo"

    override val eventName: String = "DontSuggestTapped_FromVideoCard"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
