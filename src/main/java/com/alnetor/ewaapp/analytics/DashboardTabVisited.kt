/*
 * Defines a dashboard analytics event whose eventName, afEventName and afSubtype are fixed
 * strings.
 */
package com.alnetor.ewaapp.analytics

class DashboardTabVisited : AnalyticEvent() {
    override val eventName: String
        get() = "Dashboard_Tab_Visited"
    override val afEventName: String
        get() = "dashboard"
    override val afSubtype: String
        get() = "tab_Visited"
}
