/*
 * Saves and loads the one regular notification schedule through NotificationDao, converting
 * between RegularNotificationSchedule and NotificationScheduleDbModel. Unlike onboarding, it also
 * stores the schedule's id in contentId. On read, a row that fails conversion becomes an empty
 * Maybe rather than an error. Every row is written and read under DB_SCHEDULE_KEY.
 */
package com.alnetor.ewaapp.notifications.local.data.regular

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularRepository
import com.alnetor.ewaapp.notifications.local.domain.regular.RegularNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import timber.log.Timber

class LocalNotificationRegularRepositoryImpl(
    private val notificationDao: NotificationDao
) : LocalNotificationRegularRepository {

    override fun setScheduleNotification(schedule: RegularNotificationSchedule): Completable {
        // fromCallable defers convert to subscription time, so with subscribeOn both the
        // conversion and the insert run on an io thread.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable(notificationDao::insertNotificationSchedule)
            .subscribeOn(Schedulers.io())
    }

    /**
     * A row whose required columns are missing yields an empty Maybe, the same signal a subscriber
     * gets when no value is emitted at all.
     */
    override fun getScheduleNotification(): Maybe<RegularNotificationSchedule> {
        // No observeOn follows, so the conversion in flatMap also runs on the io thread.
        return notificationDao.getNotificationSchedule(DB_SCHEDULE_KEY)
            .subscribeOn(Schedulers.io())
            .flatMap { convert(it)?.let { schedule -> Maybe.just(schedule) } ?: Maybe.empty<RegularNotificationSchedule>() }
    }

    /**
     * contentId carries the schedule's own id, while the row id is always DB_SCHEDULE_KEY, so only
     * one regular schedule is kept under that key.
     */
    private fun convert(notificationSchedule: RegularNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            contentId = notificationSchedule.id,
            language = notificationSchedule.language,
        )
    }

    // Returns null when a required column of the stored row is missing.
    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): RegularNotificationSchedule? {
        return try {
            RegularNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                date = Date(notificationScheduleDbModel.time!!),
                title = notificationScheduleDbModel.title!!,
                body = notificationScheduleDbModel.body!!,
                id = notificationScheduleDbModel.contentId!!,
                language = notificationScheduleDbModel.language!!,
            )
        } catch (e: Throwable) {
            // Catching Throwable also covers the NullPointerException from any !! above; the error
            // is only logged, so the caller sees no failure.
            Timber.d(e)
            null
        }
    }

    companion object {
        /**
         * Shares NotificationScheduleDbModel rows with the onboarding and sale repositories, which
         * use the keys "onboarding" and "sale".
         */
        const val DB_SCHEDULE_KEY = "regular"
    }
}
