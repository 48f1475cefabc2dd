/*
 * Sends analytic events to AppsFlyer with a debug log line, and tries a one-time install event
 * when an instance is built. Construction initializes AppsFlyer, then sends the install event
 * unless the storage flag shows an earlier success; only the success callback sets that flag. Each
 * event becomes a values map of subtype, params and extra params before the AppsFlyer call, and
 * events with a blank AppsFlyer name are never sent. Clearing the user resets the AppsFlyer
 * customer id and the Sentry context.
 */
package com.alnetor.ewaapp.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerTrackingRequestListener
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.google.gson.Gson
import io.sentry.Sentry
import timber.log.Timber

internal class EventsLoggerImpl(
        private val application: Application,
        gson: Gson,
) : EventsLogger {
    /**
     * Declared above the init block, so it is already assigned when trackAppInstall reads it
     * during construction.
     */
    private val storage = Storage(application)

    init {
        AppsFlyer.init(application, null)
        trackAppInstall()
    }

    override fun setupUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    override fun clearUserId() {
        AppsFlyerLib.getInstance().setCustomerUserId("")
        Sentry.getContext().clear()
    }

    override fun trackAppInstallEvent(appInstallListener: () -> Unit) {
        appInstallListener()
    }

    override fun setupExperimentData(experimentData: ExperimentData) {
    }

    override fun clearExperimentData() {
    }

    override fun trackEvent(event: AnalyticEvent) {
        trackEventByAppsFlyer(event)
        Timber.d("Track event: ${event.eventName}")
    }

    /**
     * A screen view goes to the log, where the Sentry tree keeps it as a breadcrumb.
     */
    override fun trackScreen(activity: android.app.Activity, screenName: String) {
        Timber.d("Screen: $screenName (${activity.javaClass.simpleName})")
    }

    override fun trackEvent(event: FacebookEvent) {
    }

    override fun trackEvent(event: FacebookPurchaseEvent) {
    }

    private fun trackAppInstall() {
        val dm = application.resources.displayMetrics
        val metric = DisplayMetric(dm.heightPixels, dm.widthPixels, dm.density, dm.densityDpi)
        val event = AppInstallEvent(metric)
        // A failed or unanswered request leaves the flag false, so the next instance sends the
        // install event again.
        if (storage.sentAppInstallAF.not()) {
            trackEventByAppsFlyer(event, object : AppsFlyerTrackingRequestListener {
                override fun onTrackingRequestSuccess() {
                    storage.sentAppInstallAF = true
                }

                override fun onTrackingRequestFailure(p0: String?) {
                }
            })
        }
    }

    private fun trackEventByAppsFlyer(event: AnalyticEvent, requestListener: AppsFlyerTrackingRequestListener? = null) {
        // Blank names stop here and the failure callback gets the message, so the install flag
        // stays unset for such events.
        if (event.afEventName.isBlank()) {
            requestListener?.onTrackingRequestFailure("AppsFlyer event name (${event::class.java.simpleName}) is empty")
            return
        }

        val eventValues = mutableMapOf<String, Any>()
        val subtype = event.afSubtype?.takeIf { it.isNotBlank() }
        if (subtype != null) {
            eventValues["subtype"] = subtype
        }

        event.params()?.forEach { (key, value) -> if (value != null) eventValues[key] = value }
        // Added last, so these override subtype or params entries that use the same key.
        eventValues.putAll(event.afAdditionalParams())

        AppsFlyerLib.getInstance().trackEvent(application.baseContext, event.afEventName, eventValues, requestListener)
    }
}
