/*
 * Builds the single EventsLogger that Dagger hands out, attaching the stored user id to it and to
 * SentryConfiguration before first use.
 */
package com.alnetor.ewaapp.di.modules

import android.app.Application

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.EventsLoggerImpl
import com.alnetor.ewaapp.analytics.SentryConfiguration
import com.alnetor.ewaapp.managers.PreferencesManager
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MetricModule {

    @Provides
    @Singleton
    fun provideEventLogger(application: Application, preferencesManager: PreferencesManager, gson: Gson): EventsLogger {
        val impl = EventsLoggerImpl(application, gson)

        // A blank or empty stored id becomes null, so neither target gets a user id set.
        val userId = preferencesManager.userId.takeIf { it.isNotBlank() }
        if (userId != null) {
            SentryConfiguration.userId.set(userId)
            impl.setupUserId(userId)
        }

        return impl
    }
}
