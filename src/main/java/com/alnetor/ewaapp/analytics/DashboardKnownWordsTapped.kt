/*
 * Analytic event for opening known words from the dashboard; it adds no params of its own.
 */
package com.alnetor.ewaapp.analytics

class DashboardKnownWordsTapped() : AnalyticEvent() {

    override val eventCategory: String = "Dashboard"

    override val eventName: String = "KnownWords_Visited"
}
