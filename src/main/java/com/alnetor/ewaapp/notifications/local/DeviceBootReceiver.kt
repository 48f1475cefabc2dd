/*
 * Recalculates notification schedules once the device finishes booting, and lets other code switch
 * this receiver on or off as a package component. LocalAlarmManager calls enable after each exact
 * alarm it sets and disable on each cancel, so the receiver's state follows the last alarm change.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

class DeviceBootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var alarmManager: LocalAlarmManager

    override fun onReceive(context: Context, intent: Intent?) {
        // Checks the action so that any other broadcast delivered here is ignored.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED
            && !handleInitializeThrowable(context)) {
            // Must run before alarmManager is used, since that lateinit field is empty until
            // injected.
            EwaApp.instance?.appComponent?.inject(this)
            Timber.d("Device was rebooted")
            alarmManager.calculateSchedules()
        }
    }

    companion object {
        @JvmStatic
        fun enable() {
            // Nothing changes while no application instance is available.
            EwaApp.instance?.let { instance ->
                val componentName = ComponentName(instance, DeviceBootReceiver::class.java)
                // DONT_KILL_APP keeps the running process alive while the component state is
                // changed.
                instance.packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP)
            }
        }

        @JvmStatic
        fun disable() {
            EwaApp.instance?.let { instance ->
                val componentName = ComponentName(instance, DeviceBootReceiver::class.java)
                // Same call as enable, with the disabled state, so boot broadcasts stop reaching
                // this receiver.
                instance.packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP)
            }
        }
    }
}
