/*
 * Turns lifecycle start and stop events into foreground and background analytics events sent
 * through the events logger. Nothing is tracked until an instance is added as an observer to a
 * Lifecycle.
 */
package com.alnetor.ewaapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alnetor.ewaapp.analytics.AppEnterToBackground
import com.alnetor.ewaapp.analytics.AppEnterToForeground
import com.alnetor.ewaapp.analytics.EventsLogger
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(
    private val eventsLogger: EventsLogger
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        eventsLogger.trackEvent(AppEnterToForeground())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        eventsLogger.trackEvent(AppEnterToBackground())
    }
}
