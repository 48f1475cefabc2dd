/*
 * Works out, stores and publishes the one sale notification schedule for users who are not
 * premium. The notification stream runs once at start and again on each retrySubject signal. Each
 * run reads the cached user's language and premium flag, rebuilds the stored schedule if the
 * language changed, then turns the stored schedule into an enabled or disabled NotificationModel.
 * calculateSchedule and markNotificationAsShown write to the repository first and then signal
 * retrySubject, so the stream reads the new state. A schedule's date is the earliest install-time
 * offset, moved to the configured time of day, that falls after a begin date.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LocalNotificationSaleInteractor(
    private val appInfoProvider: AppInfoProvider,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val repository: LocalNotificationSaleRepository,
    private val userInteractor: UserInteractor,
) : LocalNotificationProvider {
    /**
     * Signals that the schedule should be read again. With DROP, a signal that arrives while
     * downstream has no pending request is lost.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * startWith gives the first run without any signal. switchMap drops the previous user-params
     * subscription on every retry.
     */
    private val notificationModel: Flowable<NotificationModel> = retrySubject
        .toFlowable(BackpressureStrategy.DROP)
        .startWith(Unit)
        .switchMap {
            // Gives one Completable per distinct user params. flatMapSingle runs it before reading
            // the schedule, so a language rebuild is stored before the model is made.
            getUserParams().map { tryRecalculateScheduleByLanguage(it) }
        }
        .flatMapSingle { it.andThen(createNotification()) }
        .distinctUntilChanged()

    override val notification: Flowable<NotificationModel>
        get() = notificationModel

    /**
     * Uses only the first user params and fails if the cached user stream ends empty. The retry
     * signal is sent only after the save completes.
     */
    override fun calculateSchedule(beginDate: Date): Completable =
        getUserParams()
            .firstOrError()
            .flatMap { userParams ->
                createNotificationSchedule(userParams, beginDate)
            }
            .flatMapCompletable {
                repository.setScheduleNotification(it)
                    .doOnComplete { retrySubject.onNext(Unit) }
            }

    fun getNotificationData(date: Date): Maybe<SaleNotificationData> {
        // Returns data only for a user who is not premium, and only when the saved schedule is
        // enabled and its date equals the given date to the millisecond. Otherwise it completes
        // empty, and also when nothing is saved.
        return userInteractor.getCacheUser().map(User::createParams).firstOrError().flatMapMaybe { userParams ->
            userParams
                .takeUnless { it.premium }
                ?.userLang
                ?.let { appLang ->
                    getSavedNotificationSchedule().flatMap { notificationSchedule ->
                        if (notificationSchedule.enable && date == notificationSchedule.date) {
                            Maybe.just(
                                SaleNotificationData(
                                    date = notificationSchedule.date,
                                    title = notificationSchedule.title,
                                    message = notificationSchedule.body,
                                    deeplink = notificationSchedule.deeplink,
                                    plan = notificationSchedule.plan,
                                    discount = notificationSchedule.discount,
                                    duration = notificationSchedule.duration,
                                    userLang = appLang
                                )
                            )
                        } else {
                            Maybe.empty()
                        }
                    }
                } ?: Maybe.empty()
        }
    }

    /**
     * Disables the saved schedule only if its date matches the shown one, so a newer schedule is
     * kept. The retry signal is sent even when nothing changed or nothing is saved.
     */
    fun markNotificationAsShown(notificationData: SaleNotificationData): Completable {
        return getSavedNotificationSchedule()
            .flatMapCompletable { lastSchedule ->
                if (lastSchedule.date == notificationData.date) {
                    repository.setScheduleNotification(lastSchedule.copy(enable = false))
                } else {
                    Completable.complete()
                }
            }
            .doOnComplete { retrySubject.onNext(Unit) }
    }

    /**
     * Rebuilds from the current time only when the user's language is not blank and differs from
     * the saved schedule's language. It sends no retry signal, because the stream that calls it
     * reads the schedule next anyway.
     */
    private fun tryRecalculateScheduleByLanguage(userParams: UserParams) =
        if (userParams.userLang.isNotBlank()) {
            getSavedNotificationSchedule()
                .flatMapCompletable { savedSchedule ->
                    if (savedSchedule.language != null && savedSchedule.language != userParams.userLang) {
                        createNotificationSchedule(userParams, Date())
                            .flatMapCompletable {
                                repository.setScheduleNotification(it)
                            }
                    } else {
                        Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }

    /**
     * Used for every "no notification" case. It is created lazily, so its date is fixed at first
     * use.
     */
    private val defaultDisableNotificationSchedule: SaleNotificationSchedule by lazy {
        SaleNotificationSchedule(
            enable = false,
            date = Date(),
            title = "",
            body = "",
            deeplink = URI(""),
            plan = "",
            discount = 0,
            duration = 0,
            language = ""
        )
    }

    /**
     * Returns the disabled default for a premium user, a blank language, no sale params or message
     * for the language, or no candidate date after beginDate.
     */
    private fun createNotificationSchedule(userParams: UserParams, beginDate: Date): Single<SaleNotificationSchedule> {
        val appLang = userParams.userLang
        if (userParams.premium || appLang.isBlank()) {
            return Single.just(defaultDisableNotificationSchedule)
        }
        val remoteConfig = remoteConfigUseCase.config()
        val notificationParams = remoteConfig.getNotificationSaleParamsByLangCode(appLang)
            ?: return Single.just(defaultDisableNotificationSchedule)

        val message = notificationParams.messagesByLangCode[appLang]
            ?: return Single.just(defaultDisableNotificationSchedule)
        // timeOfDay is milliseconds after midnight. For example, 34,200,000 gives 9 hours and 570
        // − 540 = 30 minutes, which is 09:30.
        val hourTimeOfDay = TimeUnit.MILLISECONDS.toHours(notificationParams.timeOfDay)
        val minuteTimeOfDay =
            TimeUnit.MILLISECONDS.toMinutes(notificationParams.timeOfDay) -
                TimeUnit.HOURS.toMinutes(hourTimeOfDay)

        // Each offset is added to the install time, then the hour and minute are overwritten in
        // the default time zone. Seconds and milliseconds stay as they were at install. With
        // offsets of 1 and 3 days and beginDate past the first one, the 3-day date at 09:30 is
        // chosen.
        val date = notificationParams.timeAfterRegistration
            .map { timeAfterInstall ->
                Calendar.getInstance().apply {
                    time = Date(timeAfterInstall + appInfoProvider.getInstallTime.time)
                    set(Calendar.HOUR_OF_DAY, hourTimeOfDay.toInt())
                    set(Calendar.MINUTE, minuteTimeOfDay.toInt())
                }.time
            }
            .filter { it > beginDate }
            .minOrNull() ?: return Single.just(defaultDisableNotificationSchedule)

        // Keep the saved schedule if it already matches; otherwise build a fresh enabled one
        return getSavedNotificationSchedule()
            .filter { it.language == appLang && it.date == date }
            .toSingle().onErrorReturn {
                // Reached when no saved schedule matches, and also on any repository error.
                // Because a matching saved schedule is reused, a schedule disabled after being
                // shown stays disabled.
                SaleNotificationSchedule(
                    enable = true,
                    date = date,
                    title = message.title,
                    body = message.body,
                    deeplink = notificationParams.handleDeepLink,
                    plan = notificationParams.plan,
                    discount = notificationParams.discount,
                    duration = notificationParams.validityDurationMillis,
                    language = appLang
                )
            }
    }

    /**
     * If nothing is saved, this gives the disabled model.
     */
    private fun createNotification(): Single<NotificationModel> =
        getSavedNotificationSchedule()
            .map { schedule: SaleNotificationSchedule ->
                if (schedule.enable) {
                    NotificationModel.EnableNotificationModel(
                        schedule.date,
                        NotificationType.SALE
                    )
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)

    /**
     * UserParams compares by language and premium flag, so other changes to the user start no new
     * run.
     */
    private fun getUserParams() =
        userInteractor.getCacheUser()
            .map(User::createParams)
            .distinctUntilChanged()

    private fun getSavedNotificationSchedule() =
        repository.getScheduleNotification()
}

/**
 * Only SubscriptionType.PREMIUM counts as premium.
 */
internal fun User.createParams() =
    UserParams(
        userLang = languageCode,
        premium = (subscription == SubscriptionType.PREMIUM)
    )
