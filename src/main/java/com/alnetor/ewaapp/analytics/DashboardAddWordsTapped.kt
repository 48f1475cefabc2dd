/*
 * Analytic event for tapping add-words on the dashboard; it adds no params of its own.
 */
package com.alnetor.ewaapp.analytics

class DashboardAddWordsTapped() : AnalyticEvent() {

    override val eventCategory: String = "Dashboard"

    override val eventName: String = "AddWordsTapped_FromDashboard"
}
