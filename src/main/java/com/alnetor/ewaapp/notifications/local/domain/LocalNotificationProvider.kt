package com.alnetor.ewaapp.notifications.local.domain

import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date

/**
 * One kind of local notification: the next notification it wants, and the recalculation of its
 * schedule from a date on.
 */
interface LocalNotificationProvider {
    val notification: Flowable<NotificationModel>

    fun calculateSchedule(beginDate: Date): Completable
}
