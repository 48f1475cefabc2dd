/*
 * Defines a dashboard analytics event whose three names are fixed strings and which does not
 * override params().
 */
package com.alnetor.ewaapp.analytics

class DashboardProgressTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Dashboard_ProgressTapped"
    override val afEventName: String
        get() = "dashboard"
    override val afSubtype: String
        get() = "progressTapped"
}
