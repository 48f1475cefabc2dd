/*
 * Saves and loads the one onboarding notification schedule through NotificationDao, converting
 * between OnboardingNotificationSchedule and the shared NotificationScheduleDbModel row. Both the
 * write path and the read path subscribe on the io scheduler and use DB_SCHEDULE_KEY as the row
 * id, so they always address the same record.
 */
package com.alnetor.ewaapp.notifications.local.data.onboarding

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingRepository
import com.alnetor.ewaapp.notifications.local.domain.onboarding.OnboardingNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import timber.log.Timber

class LocalNotificationOnboardingRepositoryImpl(
    private val notificationDao: NotificationDao
) : LocalNotificationOnboardingRepository {

    override fun setScheduleNotification(schedule: OnboardingNotificationSchedule): Completable {
        // fromCallable defers convert until the Completable is subscribed, so the conversion runs
        // on an io thread together with the insert, and nothing is written without a subscriber.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable(notificationDao::insertNotificationSchedule)
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<OnboardingNotificationSchedule> {
        return notificationDao.getNotificationSchedule(DB_SCHEDULE_KEY)
            .subscribeOn(Schedulers.io())
            .map { convert(it) }
    }

    /**
     * The id is fixed, not taken from the schedule; the date becomes epoch milliseconds, e.g. a
     * Date of 1000 ms is stored as time 1000 and read back as Date(1000).
     */
    private fun convert(notificationSchedule: OnboardingNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            language = notificationSchedule.language,
        )
    }

    // Returns null when a required column of the stored row is missing.
    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): OnboardingNotificationSchedule? {
        return try {
            OnboardingNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                date = Date(notificationScheduleDbModel.time!!),
                title = notificationScheduleDbModel.title!!,
                body = notificationScheduleDbModel.body!!,
                language = notificationScheduleDbModel.language!!,
            )
        } catch (e: Throwable) {
            // Catching Throwable also covers the NullPointerException from any !! above; the error
            // is only logged at debug level and not passed on.
            Timber.d(e)
            null
        }
    }

    companion object {
        const val DB_SCHEDULE_KEY = "onboarding"
    }
}
