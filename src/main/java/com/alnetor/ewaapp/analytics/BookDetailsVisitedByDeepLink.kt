/*
 * Analytic event with a fixed category and name that adds no params of its own.
 */
package com.alnetor.ewaapp.analytics

class BookDetailsVisitedByDeepLink() : AnalyticEvent() {

    override val eventCategory: String = "Books"

    override val eventName: String = "Book_DetailInfo_Visited_ByDeepLink"
}
