/*
 * Declares the logging contract for analytics events, screen views, two Facebook event kinds,
 * install tracking, and user id and experiment data.
 */
package com.alnetor.ewaapp.analytics

interface EventsLogger {
    /**
     * trackEvent is overloaded on three event types, so the argument's static type picks the
     * method.
     */
    fun trackEvent(event: AnalyticEvent)
    fun trackScreen(activity: android.app.Activity, screenName: String)
    fun trackEvent(event: FacebookEvent)
    fun trackEvent(event: FacebookPurchaseEvent)
    fun trackAppInstallEvent(appInstallListener: () -> Unit)
    fun setupUserId(userId: String)
    fun setupExperimentData(experimentData: ExperimentData)
    fun clearUserId()
    fun clearExperimentData()
}
