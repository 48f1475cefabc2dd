/*
 * Reacts to this app's package being replaced by injecting a LocalAlarmManager and asking it to
 * recalculate notification schedules, doing nothing for other actions or when
 * handleInitializeThrowable returns true.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import javax.inject.Inject
import timber.log.Timber

class AppUpdateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var alarmManager: LocalAlarmManager

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED
            && !handleInitializeThrowable(context)) {
            // Fills the lateinit alarmManager, so it has to run before calculateSchedules is
            // called.
            EwaApp.instance?.appComponent?.inject(this)
            Timber.d("App was updated")
            alarmManager.calculateSchedules()
        }
    }
}
