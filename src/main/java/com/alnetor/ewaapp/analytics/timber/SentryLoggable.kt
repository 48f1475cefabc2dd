package com.alnetor.ewaapp.analytics.timber

import java.util.concurrent.atomic.AtomicReference

/**
 * Decides what each log line becomes in Sentry, and holds the ids sent with captured events.
 */
interface SentryLoggable {
    val userId: AtomicReference<String>
    val advertisingId: AtomicReference<String>

    fun provideSentryEvent(priority: Int, tag: String?, message: String, t: Throwable?): SentryEvent

    fun isLoggable(tag: String?, priority: Int): Boolean

    sealed class SentryEvent {
        /** Kept as a breadcrumb, sent with the next captured event. */
        object RecordBreadcrumbEvent : SentryEvent()

        /** Sent to Sentry as an event. */
        object CaptureEvent : SentryEvent()

        /** Sent to Sentry as an event, with [data] attached. */
        class CaptureWithDataEvent(val data: String?) : SentryEvent()
    }
}
