/*
 * Decides, for each log entry, whether Sentry records it only as a breadcrumb or captures it as an
 * event. provideSentryEvent checks the priority first and then the throwable's type, and hands
 * network errors on to createSentryEvent. HTTP, billing and most API errors are captured with
 * extra data taken from the response body, toString or message. The user and advertising ids are
 * held in atomic references so they can be set and read across threads.
 */
package com.alnetor.ewaapp.analytics

import android.util.Log
import com.alnetor.ewa_core.FlavorUnsupportedException
import com.alnetor.ewa_core.network.ApiNetworkException
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.subscription.BillingException
import com.alnetor.ewaapp.analytics.timber.SentryLoggable
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent
import retrofit2.HttpException
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

object SentryConfiguration : SentryLoggable {
    override val userId = AtomicReference<String>()
    override val advertisingId = AtomicReference<String>()

    override fun provideSentryEvent(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ): SentryEvent {
        // The priority check runs before the type match, so a Log.INFO entry carrying an
        // HttpException still stays a breadcrumb.
        return if (!isRecordEvent(priority)) {
            SentryEvent.RecordBreadcrumbEvent
        } else {
            when (t) {
                null -> SentryEvent.RecordBreadcrumbEvent
                is FlavorUnsupportedException -> SentryEvent.RecordBreadcrumbEvent
                is HttpException -> SentryEvent.CaptureWithDataEvent(
                    t.response()?.errorBody()?.string().orEmpty()
                )
                is NetworkException -> createSentryEvent(t)
                is BillingException -> SentryEvent.CaptureWithDataEvent(t.toString())
                else -> {
                    // Only ERROR or WARN reach this branch, so any throwable type not listed above
                    // is captured without extra data.
                    if (isRecordEvent(priority)) {
                        SentryEvent.CaptureEvent
                    } else {
                        SentryEvent.RecordBreadcrumbEvent
                    }
                }
            }
        }
    }

    private fun createSentryEvent(t: NetworkException): SentryEvent {
        // The id is compared within 1e-8 rather than with ==, so small floating-point differences
        // still match. A null id fails the == true test, and its error is captured.
        return when (t) {
            is ApiNetworkException -> {
                // API errors with id 0.403 are only recorded as breadcrumbs
                if (t.id?.let { abs(it - 0.403) < 1e-8 } == true) {
                    SentryEvent.RecordBreadcrumbEvent
                } else {
                    SentryEvent.CaptureWithDataEvent(t.message)
                }
            }
            else -> {
                SentryEvent.RecordBreadcrumbEvent
            }
        }
    }

    /**
     * True only for Log.ERROR and Log.WARN, so VERBOSE, DEBUG, INFO and ASSERT entries all become
     * breadcrumbs.
     */
    private fun isRecordEvent(priority: Int) =
        priority == Log.ERROR || priority == Log.WARN

    /**
     * Accepts every tag and priority, which leaves all sorting to provideSentryEvent.
     */
    override fun isLoggable(tag: String?, priority: Int) = true
}
