/*
 * Search-category analytics event logged when video detail info is opened from search; its only
 * parameter is the material id.
 */
package com.alnetor.ewaapp.analytics

class VideoDetailsVisitedSearch(private val materialId: String) : AnalyticEvent() {
    override val eventCategory: String get() {
        return "Search"
    }

    override val eventName: String get() {
        return "Video_DetailInfo_Visited_FromSearch"
    }

    override fun params(): Map<String, String> {
        return mapOf(
            "materialId" to materialId
        )
    }
}
