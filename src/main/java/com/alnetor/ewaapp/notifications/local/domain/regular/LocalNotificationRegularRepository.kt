/*
 * Declares a store for a single regular notification schedule: saving completes without a value,
 * and reading may complete empty when none is kept.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the one regular notification schedule.
 */
interface LocalNotificationRegularRepository {
    fun setScheduleNotification(schedule: RegularNotificationSchedule): Completable

    fun getScheduleNotification(): Maybe<RegularNotificationSchedule>
}
