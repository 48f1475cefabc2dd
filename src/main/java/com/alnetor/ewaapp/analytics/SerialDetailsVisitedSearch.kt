/*
 * Search category event Serial_DetailInfo_Visited_FromSearch, whose params report the
 * constructor's materialId as the single "materialId" entry.
 */
package com.alnetor.ewaapp.analytics

class SerialDetailsVisitedSearch(
    private val materialId: String
): AnalyticEvent() {
    override val eventCategory: String = "Search"
    override val eventName: String = "Serial_DetailInfo_Visited_FromSearch"
    override fun params(): Map<String, Any> {
        return mapOf("materialId" to materialId)
    }
}
