/*
 * Schedules one onboarding reminder: the app state and a chosen language code are combined into a
 * NotificationState, turned into a schedule from remote config, saved to the repository, and read
 * back as a NotificationModel. The language subject and pendingBeginDate are the shared state.
 * startNotification, cancelNotification and calculateSchedule drive the stream by pushing into the
 * subject. getNotificationData later returns the saved title and body when asked for the exact
 * scheduled date.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

class LocalNotificationOnboardingInteractor(
    private val repository: LocalNotificationOnboardingRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    appStateInteractor: AppStateInteractor
) : LocalNotificationProvider {

    /**
     * Starts blank, so the first combined state yields a disabled schedule until a non-blank
     * language code is pushed.
     */
    private val toggleLangCodeNotificationSubject = BehaviorSubject.createDefault("")

    /**
     * One-shot begin date for the next combined emission; the combiner reads and clears it, so
     * later emissions fall back to the current time.
     */
    private var pendingBeginDate: Date? = null

    /**
     * Each emission stamps the current time, or the begin date passed to calculateSchedule,
     * so the timeout counts from the latest state change.
     */
    override val notification: Flowable<NotificationModel> =
        Flowables.combineLatest(
            appStateInteractor.appState,
            toggleLangCodeNotificationSubject.toFlowable(BackpressureStrategy.LATEST)
        ) { appState, langCode ->
            NotificationState(appState, langCode, pendingBeginDate?.also { pendingBeginDate = null } ?: Date())
        }
            .distinctUntilChanged()
            .map(::createNotificationSchedule)
            .flatMapSingle { notificationSchedule ->
                repository.setScheduleNotification(notificationSchedule)
                    .andThen(createNotification())
            }
            .distinctUntilChanged()

    /**
     * Recomputes the schedule from beginDate only when one is saved and enabled; otherwise it
     * completes without writing. After saving, pendingBeginDate must be set before the language is
     * pushed, so the stream's next state is stamped with beginDate rather than now.
     */
    override fun calculateSchedule(beginDate: Date): Completable =
        getSavedNotificationSchedule()
            .flatMap {
                val lang = if (it.enable) it.language else null

                if (lang != null) {
                    Maybe.just(
                        NotificationState(
                            appState = AppState.ONBOARDING,
                            langCode = lang,
                            date = beginDate
                        )
                    )
                } else {
                    Maybe.empty<NotificationState>()
                }
            }
            .map(::createNotificationSchedule)
            .flatMapCompletable { notificationSchedule ->
                repository.setScheduleNotification(notificationSchedule)
                    .doOnComplete {
                        pendingBeginDate = beginDate
                        toggleLangCodeNotificationSubject.onNext(notificationSchedule.language)
                    }
            }

    /**
     * A non-blank code enables the schedule only while the app state is ONBOARDING and remote
     * config has a message for that code.
     */
    fun startNotification(langCode: String) {
        toggleLangCodeNotificationSubject.onNext(langCode)
    }

    /**
     * A blank code makes every later combined state map to the disabled default schedule.
     */
    fun cancelNotification() {
        toggleLangCodeNotificationSubject.onNext("")
    }

    /**
     * Returns the saved title and body only if the cached user's first language code is non-blank
     * and the saved schedule is enabled with a date equal to the requested one to the millisecond;
     * for a schedule at 1000 ms, 1000 matches and 1001 gives empty.
     */
    fun getNotificationData(date: Date): Maybe<OnboardingNotificationData> =
        userInteractor.getCacheUser()
            .firstOrError()
            .map { it.languageCode }
            .flatMapMaybe {
                if (it.isNotBlank()) {
                    getSavedNotificationSchedule()
                } else {
                    Maybe.empty<OnboardingNotificationSchedule>()
                }
            }
            .flatMap { notificationSchedule ->
                if (notificationSchedule.enable && notificationSchedule.date == date) {
                    Maybe.just(
                        OnboardingNotificationData(
                            title = notificationSchedule.title,
                            message = notificationSchedule.body
                        )
                    )
                } else {
                    Maybe.empty<OnboardingNotificationData>()
                }
            }

    private fun createNotificationSchedule(
        notificationState: NotificationState
    ): OnboardingNotificationSchedule =
        when {
            // The timeout is added to the state's date in milliseconds: a date of 1,000,000 ms and
            // a timeout of 3,600,000 gives 4,600,000 ms. Any other app state, a blank code or a
            // missing message gives the disabled default.
            notificationState.appState == AppState.ONBOARDING
                && notificationState.langCode.isNotBlank() -> {

                val config = remoteConfigUseCase.config()
                    .notificationOnboardingNotFinished

                val notificationMessage = config
                    .messagesByLanCode[notificationState.langCode]

                if (notificationMessage != null) {
                    OnboardingNotificationSchedule(
                        enable = true,
                        date = Date(notificationState.date.time + config.timeout),
                        title = notificationMessage.title,
                        body = notificationMessage.body,
                        language = notificationState.langCode
                    )
                } else {
                    createDefaultNotificationSchedule()
                }
            }

            else -> createDefaultNotificationSchedule()
        }

    /**
     * Reads back what was just saved; an enabled schedule becomes an onboarding model with its
     * date, and a disabled or absent one becomes the disable model.
     */
    private fun createNotification(): Single<NotificationModel> =
        getSavedNotificationSchedule()
            .map<NotificationModel> {
                if (it.enable) {
                    NotificationModel.EnableNotificationModel(it.date, NotificationType.ONBOARDING)
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)

    /**
     * createNotification ignores this date because enable is false.
     */
    private fun createDefaultNotificationSchedule(): OnboardingNotificationSchedule =
        OnboardingNotificationSchedule(
            enable = false,
            date = Date(),
            title = "",
            body = "",
            language = ""
        )

    private fun getSavedNotificationSchedule(): Maybe<OnboardingNotificationSchedule> =
        repository.getScheduleNotification()
}
