/*
 * DashboardVideo category event with the fixed name Serial_DetailInfo__FromDashboard, built
 * without arguments.
 */
package com.alnetor.ewaapp.analytics

class SerialDetailsVisitedDashboard: AnalyticEvent() {
    override val eventCategory: String = "DashboardVideo"
    override val eventName: String = "Serial_DetailInfo__FromDashboard"
}
