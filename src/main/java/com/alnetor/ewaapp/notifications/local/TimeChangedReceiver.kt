/*
 * Recomputes the local notification schedules when the device clock or time zone changes. Each
 * broadcast first passes the handleInitializeThrowable check, then injects the alarm manager
 * through the app component. Only the time-changed and timezone-changed actions reach
 * calculateSchedules; any other action returns without work.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable

import javax.inject.Inject

import timber.log.Timber

class TimeChangedReceiver : BroadcastReceiver() {
    @Inject
    lateinit var alarmManager: LocalAlarmManager

    override fun onReceive(context: Context, intent: Intent?) {
        // All work is skipped when this returns true.
        if (!handleInitializeThrowable(context)) {

            // If the instance or component is null, injection does not happen, and reading the
            // lateinit alarmManager below throws.
            EwaApp.instance?.appComponent?.inject(this)

            when (intent?.action) {
                Intent.ACTION_TIME_CHANGED -> {
                    Timber.d("Time on device was changed")
                    alarmManager.calculateSchedules()
                }
                Intent.ACTION_TIMEZONE_CHANGED -> {
                    Timber.d("TimeZone on device was changed")
                    alarmManager.calculateSchedules()
                }
                else -> return
            }
        }
    }
}
