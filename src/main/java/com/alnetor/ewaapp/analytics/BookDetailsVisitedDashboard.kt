/*
 * Analytic event with a fixed category and name that adds no params and no material id.
 */
package com.alnetor.ewaapp.analytics

class BookDetailsVisitedDashboard() : AnalyticEvent() {

    override val eventCategory: String = "DashboardBooks"

    override val eventName: String = "Book_DetailInfo_Visited_FromDashboard"
}
