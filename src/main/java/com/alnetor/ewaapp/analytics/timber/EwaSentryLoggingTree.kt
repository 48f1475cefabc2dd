/*
 * Forwards Timber log lines to Sentry. isLoggable lets SentryLoggable filter lines first. log then
 * asks it whether each line becomes a breadcrumb, a captured event, or a captured event with extra
 * data. Breadcrumbs are recorded on the shared Sentry context and go out with a later capture. A
 * capture first sets the context user from the current user and advertising ids, then sends an
 * event whose level follows the log priority.
 */
package com.alnetor.ewaapp.analytics.timber

import android.content.Context
import android.util.Log
import com.alnetor.ewaapp.analytics.timber.SentryLoggable.SentryEvent
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.Breadcrumb
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.UserBuilder
import io.sentry.event.interfaces.ExceptionInterface
import timber.log.Timber

/**
 * Timber tree that hands log lines to Sentry as [SentryLoggable] classifies them: breadcrumbs,
 * or captured events carrying the user and advertising ids.
 */
class EwaSentryLoggingTree(context: Context, private val sentryLoggable: SentryLoggable) : Timber.Tree() {

    /**
     * Sentry is only set up when nothing set it up before. The application context is passed so
     * the client does not keep the given context, which may be an Activity.
     */
    init {
        if (!Sentry.isInitialized()) {
            Sentry.init(AndroidSentryClientFactory(context.applicationContext))
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean =
        sentryLoggable.isLoggable(tag, priority)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The sealed class has three cases: two objects matched by identity, and one class matched
        // by type so that its data can be read.
        when (val event = sentryLoggable.provideSentryEvent(priority, tag, message, t)) {
            SentryEvent.RecordBreadcrumbEvent -> recordBreadcrumb(priority, tag, message)
            SentryEvent.CaptureEvent -> capture(priority, tag, message, t, null)
            is SentryEvent.CaptureWithDataEvent -> capture(priority, tag, message, t, event.data)
        }
    }

    private fun recordBreadcrumb(priority: Int, tag: String?, message: String) {
        val breadcrumb = BreadcrumbBuilder()
            .setMessage(message)
            .setLevel(breadcrumbLevel(priority))
        // A null tag leaves the breadcrumb without a category.
        if (tag != null) breadcrumb.setCategory(tag)
        Sentry.getContext().recordBreadcrumb(breadcrumb.build())
    }

    private fun capture(priority: Int, tag: String?, message: String, t: Throwable?, data: String?) {
        // Both atomic ids are read at each capture, so values set after the tree was built still
        // reach Sentry.
        Sentry.getContext().user = UserBuilder()
            .setId(sentryLoggable.userId.get())
            .withData(ADVERTISING_ID, sentryLoggable.advertisingId.get())
            .build()

        val event = EventBuilder()
            .withMessage(message)
            .withLevel(eventLevel(priority))
        // Tag, throwable and data are each added only when present. A throwable is sent through
        // the exception interface, so its stack trace goes with the event.
        if (tag != null) event.withTag(TAG, tag)
        if (t != null) event.withSentryInterface(ExceptionInterface(t))
        if (data != null) event.withExtra(DATA, data)
        Sentry.capture(event)
    }

    /**
     * Maps Android log priorities to breadcrumb levels. Any priority not listed falls to DEBUG;
     * for example, Log.VERBOSE (2) gives DEBUG.
     */
    private fun breadcrumbLevel(priority: Int): Breadcrumb.Level = when (priority) {
        Log.ASSERT -> Breadcrumb.Level.CRITICAL
        Log.ERROR -> Breadcrumb.Level.ERROR
        Log.WARN -> Breadcrumb.Level.WARNING
        Log.INFO -> Breadcrumb.Level.INFO
        else -> Breadcrumb.Level.DEBUG
    }

    /**
     * Same mapping for captured events, except that ASSERT becomes FATAL instead of CRITICAL.
     */
    private fun eventLevel(priority: Int): Event.Level = when (priority) {
        Log.ASSERT -> Event.Level.FATAL
        Log.ERROR -> Event.Level.ERROR
        Log.WARN -> Event.Level.WARNING
        Log.INFO -> Event.Level.INFO
        else -> Event.Level.DEBUG
    }

    /**
     * Keys under which the tag, the extra data and the advertising id are put on the Sentry event
     * and user.
     */
    private companion object {
        const val TAG = "tag"
        const val DATA = "data"
        const val ADVERTISING_ID = "advertisingId"
    }
}
