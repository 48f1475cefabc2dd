/*
 * Declares a store for a single sale notification schedule: saving completes without a value, and
 * reading may complete empty when none is kept.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Keeps the one sale notification schedule.
 */
interface LocalNotificationSaleRepository {
    fun setScheduleNotification(schedule: SaleNotificationSchedule): Completable

    fun getScheduleNotification(): Maybe<SaleNotificationSchedule>
}
