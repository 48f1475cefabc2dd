/*
 * Analytic event for opening book details from search; unlike the deep-link and dashboard
 * variants, it carries the material id.
 */
package com.alnetor.ewaapp.analytics

class BookDetailsVisitedFromSearch(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "Search"

    override val eventName: String = "Book_DetailInfo_Visited_FromSearch"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
