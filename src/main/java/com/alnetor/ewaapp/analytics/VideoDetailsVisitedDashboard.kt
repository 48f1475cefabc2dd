/*
 * DashboardVideo category event with the fixed name Video_DetailInfo_Visited_FromDashboard, built
 * without arguments.
 */
package com.alnetor.ewaapp.analytics

class VideoDetailsVisitedDashboard: AnalyticEvent() {
    override val eventCategory: String = "DashboardVideo"
    override val eventName: String = "Video_DetailInfo_Visited_FromDashboard"
}
