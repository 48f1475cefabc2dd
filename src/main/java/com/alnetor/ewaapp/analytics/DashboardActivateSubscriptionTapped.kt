/*
 * Analytic event for tapping the dashboard subscription banner; it adds no params of its own.
 */
package com.alnetor.ewaapp.analytics

class DashboardActivateSubscriptionTapped() : AnalyticEvent() {

    override val eventCategory: String = "Dashboard"

    override val eventName: String = "Subscriptions_Visited_DashbBanner"
}
