/*
 * Recalculates the local notification schedules after the app's own package has been replaced by
 * an update.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import javax.inject.Inject
import timber.log.Timber

class DeviceUpdateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var alarmManager: LocalAlarmManager

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            try {
                // Injection must finish before alarmManager is used. If it throws
                // IllegalStateException, the error is logged and no schedules are calculated.
                EwaApp.getInstance(context)
                    .getAppComponent(context)
                    .inject(this)

                Timber.d("Device was updated")
                alarmManager.calculateSchedules()
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }
}
