/*
 * Defines a dashboard analytics event whose three names are fixed strings and which does not
 * override params().
 */
package com.alnetor.ewaapp.analytics

class DashboardRepeatWordsTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Dashboard_RepeatTapped"
    override val afEventName: String
        get() = "dashboard"
    override val afSubtype: String
        get() = "repeatTapped"
}
