/*
 * Keeps one saved regular-reminder schedule and turns it into a notification model.
 * calculateSchedule and markNotificationAsShown write through the repository, then push
 * retrySubject so the stream reads the schedule again. The stream also rewrites a saved schedule
 * when the user's language no longer matches it. nextDate turns each weekday and time into a date.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Regular reminders from the remote config: each entry has weekday/time triggers and a message per
 * interface language. The schedule holds the earliest trigger after a given date among the entries
 * that have a message in the user's language.
 */
class LocalNotificationRegularInteractor(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    private val localNotificationRegularRepository: LocalNotificationRegularRepository
) : LocalNotificationProvider {

    /**
     * Carries no data; each Unit pushed after a write outside the stream restarts the read of the
     * saved schedule.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Re-read after every write (retrySubject); a change of the user's language recalculates the
     * saved schedule first.
     */
    private val notificationModel: Flowable<NotificationModel> = retrySubject
        .toFlowable(BackpressureStrategy.DROP)
        .startWith(Unit)
        .switchMap {
            // switchMap drops the previous trigger's language subscription. Each language yields a
            // Completable that flatMapSingle runs before reading the schedule, and
            // distinctUntilChanged then suppresses a model equal to the last one.
            getUserLanguage().map { tryRecalculateScheduleByLanguage(it) }
        }
        .flatMapSingle { it.andThen(createNotification()) }
        .distinctUntilChanged()

    override val notification: Flowable<NotificationModel>
        get() = notificationModel

    /**
     * Takes only the first language the cached user emits and fails if that stream completes
     * without one. It then saves the earliest trigger after beginDate, or the disabled default for
     * a blank language.
     */
    override fun calculateSchedule(beginDate: Date): Completable =
        getUserLanguage()
            .firstOrError()
            .map { userLang -> createNotificationSchedule(userLang, beginDate) }
            .flatMapCompletable {
                localNotificationRegularRepository.setScheduleNotification(it)
                    .doOnComplete { retrySubject.onNext(Unit) }
            }

    /**
     * The text of the saved schedule, when it is enabled, is for the user's current language and
     * is due exactly at date.
     */
    fun getNotificationData(date: Date): Maybe<RegularNotificationData> =
        getUserLanguage()
            .firstOrError()
            .flatMapMaybe { userLang ->
                if (userLang.isBlank()) {
                    Maybe.empty()
                } else {
                    // Date equality is to the millisecond, so date must be exactly the scheduled
                    // date.
                    getSavedNotificationSchedule()
                        .filter { it.enable && it.language == userLang && it.date == date }
                        .map { RegularNotificationData(id = it.id, title = it.title, message = it.body) }
                }
            }

    /**
     * Disables the saved schedule if it is still the one with this id.
     */
    fun markNotificationAsShown(id: String): Completable =
        getSavedNotificationSchedule()
            .flatMapCompletable { lastSchedule ->
                if (lastSchedule.id == id) {
                    // The disabled copy keeps id, date and text; createNotification then emits
                    // DisableNotificationModel and getNotificationData skips it.
                    localNotificationRegularRepository.setScheduleNotification(lastSchedule.copy(enable = false))
                } else {
                    // An id mismatch leaves the saved schedule enabled; the retrySubject push
                    // below runs in every case, even when nothing is saved.
                    Completable.complete()
                }
            }
            .doOnComplete { retrySubject.onNext(Unit) }

    /**
     * Runs inside the stream: a saved schedule in another language is replaced by the earliest
     * trigger after now in userLang. With a blank language or nothing saved it does nothing, so in
     * this class the first schedule comes only from calculateSchedule. No retrySubject push is
     * needed, because createNotification reads the result next.
     */
    private fun tryRecalculateScheduleByLanguage(userLang: String): Completable =
        if (userLang.isNotBlank()) {
            getSavedNotificationSchedule()
                .flatMapCompletable { savedSchedule ->
                    if (savedSchedule.language != userLang) {
                        localNotificationRegularRepository.setScheduleNotification(
                            createNotificationSchedule(userLang, Date())
                        )
                    } else {
                        Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }

    /**
     * Triggers on Monday 09:00 and Thursday 19:00, with beginDate Tuesday noon, give next Monday
     * and this Thursday, so Thursday wins. Candidates without a message in userLang drop out, and
     * among equal dates minByOrNull keeps the first.
     */
    private fun createNotificationSchedule(userLang: String, beginDate: Date): RegularNotificationSchedule {
        if (userLang.isBlank()) return createDefaultNotificationSchedule()

        // Every trigger of every entry gives its next date after beginDate; the earliest wins.
        val next = remoteConfigUseCase.config()
            .getNotificationRegularParamsByLangCode(userLang)
            .flatMap { params ->
                val message = params.messagesByLangCode[userLang]
                params.triggers.flatMap { trigger ->
                    trigger.dayOfWeek.map { dayOfWeek ->
                        Triple(params.id, message, nextDate(beginDate, dayOfWeek.value, trigger.timeOfDayMillis))
                    }
                }
            }
            .filter { it.second != null }
            .minByOrNull { it.third }
            ?: return createDefaultNotificationSchedule()

        val (id, message, date) = next
        // language is stored so tryRecalculateScheduleByLanguage can notice a later change; the
        // filter above leaves message non-null here.
        return RegularNotificationSchedule(
            enable = true,
            date = date,
            id = id,
            title = message!!.title,
            body = message.body,
            language = userLang
        )
    }

    /**
     * The first moment strictly after beginDate that falls on the ISO weekday (1 = Monday ..
     * 7 = Sunday) at timeOfDayMillis after local midnight.
     */
    private fun nextDate(beginDate: Date, isoDayOfWeek: Int, timeOfDayMillis: Long): Date {
        // Whole hours of the offset: 66,600,000 ms is 18.5 h, giving 18.
        val hours = TimeUnit.MILLISECONDS.toHours(timeOfDayMillis)
        // Remaining minutes, 1,110 − 1,080 = 30 in the example; any leftover seconds and
        // milliseconds are dropped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeOfDayMillis) - TimeUnit.HOURS.toMinutes(hours)
        val calendarDay = isoDayOfWeek % 7 + 1 // Calendar: SUNDAY = 1 .. SATURDAY = 7
        // Starts on beginDate's calendar day in the default time zone, at the trigger time with
        // zero seconds.
        val calendar = Calendar.getInstance().apply {
            time = beginDate
            set(Calendar.HOUR_OF_DAY, hours.toInt())
            set(Calendar.MINUTE, minutes.toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Days forward to the weekday, 0 to 6: from Wednesday (4) to Monday (2) it is (2 − 4 + 7)
        // % 7 = 5.
        val daysAhead = (calendarDay - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7
        calendar.add(Calendar.DAY_OF_YEAR, daysAhead)
        // On the same weekday, a time not later than beginDate moves a week on; a Wednesday 18:30
        // trigger from Wednesday 20:00 gives the next Wednesday.
        if (!calendar.time.after(beginDate)) {
            calendar.add(Calendar.DAY_OF_YEAR, 7)
        }
        return calendar.time
    }

    /**
     * An enabled schedule gives its date with type REGULAR; a disabled one, or nothing saved,
     * gives DisableNotificationModel.
     */
    private fun createNotification(): Single<NotificationModel> =
        getSavedNotificationSchedule()
            .map<NotificationModel> { schedule ->
                if (schedule.enable) {
                    NotificationModel.EnableNotificationModel(schedule.date, NotificationType.REGULAR)
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)

    /**
     * Used when there is no language or no candidate; with enable false it produces no
     * notification and no text.
     */
    private fun createDefaultNotificationSchedule(): RegularNotificationSchedule =
        RegularNotificationSchedule(
            enable = false,
            date = Date(),
            id = "",
            title = "",
            body = "",
            language = ""
        )

    private fun getUserLanguage(): Flowable<String> =
        userInteractor.getCacheUser()
            .map { it.languageCode }
            .distinctUntilChanged()

    private fun getSavedNotificationSchedule(): Maybe<RegularNotificationSchedule> =
        localNotificationRegularRepository.getScheduleNotification()
}
