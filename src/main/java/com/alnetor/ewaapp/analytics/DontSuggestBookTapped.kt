/*
 * Analytic event for tapping don't-suggest on a book card; its params hold only the material id.
 */
package com.alnetor.ewaapp.analytics

class DontSuggestBookTapped(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "DashboardBooks"

    override val eventName: String = "DontSuggestTapped_FromBookCard"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
