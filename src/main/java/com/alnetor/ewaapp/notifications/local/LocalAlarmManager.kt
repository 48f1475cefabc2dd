/*
 * Keeps exact system alarms in step with the per-type notification state streamed by the
 * interactor. Construction starts monitoring at once: alarms for every NotificationType are
 * cancelled, then each emitted map cancels disabled types and schedules enabled ones as broadcasts
 * to LocalNotificationReceiver. Each type has a fixed request code, so its enable and disable
 * PendingIntents match and a newer alarm replaces the older one. calculateSchedules asks the
 * interactor to recompute from the current time and only logs the outcome.
 */
package com.alnetor.ewaapp.notifications.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.extensions.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import timber.log.Timber

class LocalAlarmManager(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val interactor: LocalNotificationInteractor
) {
    /**
     * Kept so a restart of monitoring can drop the previous subscription first.
     */
    private var notificationMonitoringDisposable: Disposable? = null

    private val notificationTag get() = "notification"

    init {
        startAlarm()
    }

    private fun startAlarm() {
        // Disposing before cancelling stops an old subscription from setting alarms after they
        // were cleared.
        notificationMonitoringDisposable?.dispose()
        cancelAllAlarms()
        // distinctUntilChanged skips maps equal to the previous one, so unchanged state does not
        // reset alarms.
        notificationMonitoringDisposable = interactor.allTypeNotification
            .distinctUntilChanged()
            .onErrorReturn { error ->
                Timber.tag(notificationTag).e(error)
                // The stream ends after this empty map, which changes no alarms, so no further
                // updates are received.
                emptyMap()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { map ->
                // Disabled types first: each cancel disables the boot receiver, and a later alarm
                // enables it again, so it stays on while any alarm is set.
                for ((type, model) in map.entries.sortedBy { it.value is NotificationModel.EnableNotificationModel }) {
                    when (model) {
                        is NotificationModel.EnableNotificationModel -> {
                            startExactAlarm(model)
                        }
                        is NotificationModel.DisableNotificationModel -> {
                            cancelAlarm(type)
                        }
                    }
                }
            }
    }

    fun calculateSchedules() {
        // Captured once so the log names the same time that was passed to the interactor.
        val date = Date()
        interactor.calculateSchedules(date)
            .subscribe({
                Timber.tag(notificationTag)
                    .d("Recalculated notification schedules of date: $date")
            }, { error ->
                Timber.tag(notificationTag).e(error, "Failed recalculated notification schedules")
            }).exhaustive
    }

    private fun getEnableNotificationIntent(notification: NotificationModel.EnableNotificationModel): PendingIntent {
        val bundle = Bundle()
        // The receiver gets the type by enum name and the fire time as epoch milliseconds.
        bundle.putString("EXTRA_NOTIFICATION_TYPE", notification.type.name)
        bundle.putLong("EXTRA_NOTIFICATION_DATE", notification.date.time)

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with this request code, so the
        // extras are always fresh.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notification.type.requestCode,
            Intent(context, LocalNotificationReceiver::class.java).apply {
                putExtras(bundle)
            },
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Extras take no part in PendingIntent matching, so this intent without extras matches the
     * enabled one for the same type and can cancel its alarm.
     */
    private fun getDisableNotificationIntent(notificationType: NotificationType): PendingIntent {
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notificationType.requestCode,
            Intent(context, LocalNotificationReceiver::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    private fun cancelAlarm(notificationType: NotificationType) {
        DeviceBootReceiver.disable()
        val pIntent = getDisableNotificationIntent(notificationType)
        alarmManager.cancel(pIntent)
        // Cancels the PendingIntent itself as well as the alarm registered with it.
        pIntent.cancel()
        Timber.tag(notificationTag).d("Local notification $notificationType was canceled")
    }

    private fun cancelAllAlarms() {
        NotificationType.values().forEach { type ->
            cancelAlarm(type)
        }
    }

    private fun startExactAlarm(notification: NotificationModel.EnableNotificationModel) {
        val intent = getEnableNotificationIntent(notification)

        try {
            // On API 23 and above the alarm may also fire while the device is idle; older versions
            // use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notification.date.time, intent
                )
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    notification.date.time, intent
                )
            }

            // Reached only when setting the alarm did not throw.
            DeviceBootReceiver.enable()
            Timber.tag(notificationTag)
                .d("Next local notification ${notification.type} at ${notification.date}")
        } catch (tr: Exception) {
            Timber.e(tr)
        }
    }

    companion object {
        /**
         * Codes are distinct per type, e.g. SALE uses 103 and EXERCISE 101, so each type owns one
         * alarm slot.
         */
        private val NotificationType.requestCode: Int
            get() = when (this) {
                NotificationType.ONBOARDING -> 102
                NotificationType.SALE -> 103
                NotificationType.REGULAR -> 104
                NotificationType.EXERCISE -> 101
            }
    }

}
