/*
 * Saves and loads the one sale notification schedule through NotificationDao, converting between
 * SaleNotificationSchedule and NotificationScheduleDbModel. Besides the common fields, it stores
 * the deeplink, plan, discount and duration. A row that cannot be converted is read back as an
 * empty Maybe. Every row is written and read under DB_SCHEDULE_KEY, and both directions subscribe
 * on the io scheduler.
 */
package com.alnetor.ewaapp.notifications.local.data.sale

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleRepository
import com.alnetor.ewaapp.notifications.local.domain.sale.SaleNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.util.Date
import timber.log.Timber

class LocalNotificationSaleRepositoryImpl(
    private val notificationDao: NotificationDao
) : LocalNotificationSaleRepository {

    override fun setScheduleNotification(schedule: SaleNotificationSchedule): Completable {
        // fromCallable defers convert, including deeplink.toString(), until subscription, so it
        // runs on an io thread before the insert.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable(notificationDao::insertNotificationSchedule)
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<SaleNotificationSchedule> {
        // No observeOn follows, so the conversion in flatMap also runs on the io thread.
        return notificationDao.getNotificationSchedule(DB_SCHEDULE_KEY)
            .subscribeOn(Schedulers.io())
            .flatMap { model ->
                val schedule = convert(model)
                // A missing or malformed row turns into completion without a value rather than an
                // error, so callers cannot tell it apart from no stored schedule.
                if (schedule != null) Maybe.just(schedule) else Maybe.empty<SaleNotificationSchedule>()
            }
    }

    private fun convert(notificationSchedule: SaleNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            deeplink = notificationSchedule.deeplink.toString(),
            plan = notificationSchedule.plan,
            discount = notificationSchedule.discount,
            duration = notificationSchedule.duration,
            language = notificationSchedule.language,
        )
    }

    // Returns null when a required column of the stored row is missing or the deeplink is malformed.
    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): SaleNotificationSchedule? {
        return try {
            SaleNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                date = Date(notificationScheduleDbModel.time!!),
                title = notificationScheduleDbModel.title!!,
                body = notificationScheduleDbModel.body!!,
                deeplink = URI(notificationScheduleDbModel.deeplink!!),
                plan = notificationScheduleDbModel.plan!!,
                discount = notificationScheduleDbModel.discount!!,
                duration = notificationScheduleDbModel.duration!!,
                language = notificationScheduleDbModel.language!!,
            )
        } catch (e: Throwable) {
            // Catching Throwable covers both the NullPointerException from any !! and the
            // URISyntaxException from URI; each is only logged at debug level.
            Timber.d(e)
            null
        }
    }

    companion object {
        /**
         * This key keeps the sale row apart from the "onboarding" and "regular" rows in the same
         * table.
         */
        const val DB_SCHEDULE_KEY = "sale"
    }
}
