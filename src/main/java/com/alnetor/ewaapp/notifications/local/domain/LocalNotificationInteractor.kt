/*
 * Combines several notification providers into one view and one scheduling entry point. The
 * combined stream emits only after every provider's deduplicated stream has produced a value. It
 * reduces their latest values to one model per notification type, and calculateSchedules fans a
 * single date out to every provider.
 */
package com.alnetor.ewaapp.notifications.local.domain

import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType

import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.Date

class LocalNotificationInteractor(
    private val notificationProviders: List<LocalNotificationProvider>,
) {

    // Earliest enabled notification per type; types without one are marked disabled
    val allTypeNotification: Flowable<Map<NotificationType, NotificationModel>> = Flowable
        .combineLatest(
            notificationProviders.map { it.notification.distinctUntilChanged() }
        ) { it }
        .map { anyNotifications ->
            anyNotifications
                .filterIsInstance<NotificationModel.EnableNotificationModel>()
                .groupBy { it.type }
                .mapValues { models -> models.value.minByOrNull { it.date }!! }
                .toMutableMap<NotificationType, NotificationModel>()
                .apply {
                    // If only one type has an enabled model, every other NotificationType value
                    // maps to DisableNotificationModel, so the result always holds a key for each
                    // enum value. The earlier !! cannot fail because groupBy never yields an empty
                    // group.
                    NotificationType.values().filterNot { containsKey(it) }.forEach { type ->
                        this[type] = NotificationModel.DisableNotificationModel
                    }
                }
                .toMap()
        }

    /**
     * Runs every provider's recalculation together. An error from one is held until the others
     * finish, and only then reported.
     */
    fun calculateSchedules(recalculateDate: Date): Completable {
        return Completable.mergeArrayDelayError(
            *notificationProviders
                .map { it.calculateSchedule(recalculateDate) }
                .toTypedArray()
        )
    }
}
