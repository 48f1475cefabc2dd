/*
 * Defines a dashboard analytics event whose eventName, afEventName and afSubtype are fixed
 * strings.
 */
package com.alnetor.ewaapp.analytics

class DashboardLearnWordsTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Dashboard_LearnTapped"
    override val afEventName: String
        get() = "dashboard"
    override val afSubtype: String
        get() = "learnTapped"
}
