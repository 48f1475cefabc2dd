/*
 * Schedules the exercise notification and picks which exercise it shows, using data held in the
 * repository. Any onNext on retrySubject rebuilds the published NotificationModel from the cached
 * exercises and the saved schedule; the first model is built on subscription. That refresh fires
 * after a schedule or setting is saved, after an exercise is marked shown, and after each exercise
 * recache. At construction the instance subscribes to the cached user stream and reloads exercises
 * when the cache no longer matches that user or is stale. A schedule date is the first firstDate +
 * k·interval strictly after a begin date, taken from the stored setting.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.extensions.exhaustive
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Hour of day used for firstDate in defaultExerciseNotificationSetting.
 */
private const val DEFAULT_NOTIFICATION_HOUR = 9

class LocalNotificationExerciseInteractor(
    private val lessonRepository: LessonRepository,
    private val repository: LocalNotificationExerciseRepository,
    private val userInteractor: UserInteractor
) : LocalNotificationProvider {

    /**
     * Each emission makes notificationModel recompute through createNotification.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * With DROP, refresh signals that arrive while downstream has no demand are discarded, and
     * distinctUntilChanged suppresses a model equal to the previous one.
     */
    private val notificationModel = retrySubject.toFlowable(BackpressureStrategy.DROP)
        .startWith(Unit)
        .flatMapSingle {
            createNotification()
        }.distinctUntilChanged()

    init {
        // Runs on construction, so caching starts before anyone reads notification.
        startCachingExercise()
    }

    override val notification: Flowable<NotificationModel> get() = notificationModel

    /**
     * If the time zone changed, the setting is reset first, then the next date after beginDate is
     * saved as the schedule and a model refresh is requested.
     */
    override fun calculateSchedule(beginDate: Date) =
        checkTimezoneOnSettings()
            .andThen(getNotificationSetting())
            .map { createNotificationSchedule(it, beginDate) }
            .flatMapCompletable {
                repository.setScheduleNotification(it)
            }
            .doOnComplete {
                retrySubject.onNext(Unit)
            }

    /**
     * Yields an empty list when nothing is cached.
     */
    fun getExercises() = repository.getExercisesFromCache().map { it.exercises }
        .toSingle(emptyList())

    /**
     * Returns an exercise only if the saved schedule is enabled and its date equals the given date
     * to the millisecond.
     */
    fun getNotificationExercise(date: Date) =
        getSavedNotificationSchedule().flatMap {
            if (it.enable && it.date == date) {
                getExercise()
            } else {
                Maybe.empty()
            }
        }

    /**
     * Refreshing afterwards lets getExercise move on from this exercise, which no longer counts as
     * unshown.
     */
    fun markExerciseAsShown(exerciseId: String): Completable {
        return repository.getExerciseById(exerciseId)
            .flatMapCompletable {
                it.isNotificationShown = true
                repository.insertOrUpdateExercise(it)
            }
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                retrySubject.onNext(Unit)
            }
    }

    /**
     * Marks the cached exercise complete, then reports it to the lesson repository with its fails
     * count keyed by id; no model refresh is requested here.
     */
    fun completeExercise(exercise: DialogExercise): Completable {
        return repository.getExerciseById(exercise.id).flatMapCompletable {
            it.isComplete = true
            repository.insertOrUpdateExercise(it)
                .andThen(lessonRepository.completeLesson(mapOf(exercise.id to exercise.failsCount)))
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Falls back to the default setting when none is stored.
     */
    fun getNotificationSetting(): Single<ExerciseNotificationSetting> =
        repository.getSettingNotification().toSingle(defaultExerciseNotificationSetting())

    /**
     * A null date disables notifications but keeps the stored firstDate and interval; a date
     * enables them and makes it the new firstDate.
     */
    fun updateNotificationSettingTime(firstDate: Date?) =
        getNotificationSetting()
            .map {
                if (firstDate != null) {
                    it.copy(enable = true, firstDate = firstDate)
                } else {
                    it.copy(enable = false)
                }
            }
            .flatMapCompletable { saveSettingAndUpdateSchedule(it) }

    /**
     * The interval is in milliseconds, the unit calculateNotificationTime uses with Date.time.
     */
    fun updateNotificationSettingInterval(interval: Long) =
        getNotificationSetting()
            .map {
                it.copy(interval = interval)
            }
            .flatMapCompletable { saveSettingAndUpdateSchedule(it) }

    fun resetNotificationTimeSetting(): Completable =
        saveSettingAndUpdateSchedule(defaultExerciseNotificationSetting())

    /**
     * Also swallows failures from reading or saving the setting, so calculateSchedule goes on with
     * getNotificationSetting.
     */
    private fun checkTimezoneOnSettings(): Completable {
        return getNotificationSetting()
            // null when the offset is unchanged: the map then fails and onErrorComplete ends the chain
            .map<ExerciseNotificationSetting> { settings ->
                settings.takeIf { TimeZone.getDefault().rawOffset != it.timezoneOffset }
                    ?.let {
                        // firstDate is rebuilt at the default hour in the current zone, while
                        // enable and interval carry over; rawOffset ignores daylight saving, so
                        // only a change of base zone triggers this.
                        val default = defaultExerciseNotificationSetting()
                        default.copy(
                            enable = it.enable,
                            interval = it.interval
                        )
                    }
            }
            .flatMapCompletable { newSetting ->
                repository.setSettingNotification(newSetting)
            }
            .onErrorComplete()
    }

    /**
     * Date() is taken when this method is called, not when the Completable is subscribed.
     */
    private fun saveSettingAndUpdateSchedule(setting: ExerciseNotificationSetting): Completable =
        repository.setSettingNotification(setting)
            .andThen(repository.setScheduleNotification(createNotificationSchedule(setting, Date())))
            .doOnComplete {
                retrySubject.onNext(Unit)
            }

    private fun createNotificationSchedule(
        setting: ExerciseNotificationSetting,
        beginDate: Date
    ): ExerciseNotificationSchedule {
        return ExerciseNotificationSchedule(
            enable = setting.enable,
            date = calculateNotificationTime(setting, beginDate)
        )
    }

    /**
     * Integer division gives the number of whole intervals already passed, and +1 steps past
     * beginDate. Example: interval 86,400,000 and beginDate 129,600,000 ms after firstDate gives 1
     * + 1 = 2, so the result is firstDate + 172,800,000. A beginDate exactly on a slot also yields
     * the next slot.
     */
    private fun calculateNotificationTime(setting: ExerciseNotificationSetting, beginDate: Date): Date {
        val firstDate = setting.firstDate
        val interval = setting.interval
        if (firstDate <= beginDate && interval > 0) {
            // calculate next period and this next notification add to first date
            val multiplierTime = interval * ((beginDate.time - firstDate.time) / interval + 1)
            return Date(firstDate.time + multiplierTime)
        }
        // Used when firstDate is still ahead of beginDate or the interval is not positive.
        return firstDate
    }

    /**
     * The exercise is only a gate: with no available exercise or no saved schedule the model is
     * DisableNotificationModel.
     */
    private fun createNotification(): Single<NotificationModel> {
        return getExercise()
            .flatMap {
                getSavedNotificationSchedule()
            }
            .map {
                if (it.enable) {
                    NotificationModel.EnableNotificationModel(it.date, NotificationType.EXERCISE)
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)
    }

    /**
     * Takes the first uncompleted, unshown exercise in notificationId order, where a null flag
     * counts as unshown; if all uncompleted ones are shown, a random one is picked. It is empty
     * only when nothing is uncompleted.
     */
    private fun getExercise(): Maybe<Exercise> {
        return getExercises().flatMapMaybe { exercises ->
            val sorted = exercises.sortedBy { it.notificationId }
            // keep only uncompleted exercises
            val filteredUncompleted = sorted.filter { it.isComplete != true }
            // get not shown exercise
            val unshown = filteredUncompleted.firstOrNull { it.isNotificationShown != true }
                // if exercise shown -> shuffled array and get first one
                ?: filteredUncompleted.shuffled()
                    .firstOrNull { it.isNotificationShown == true }

                unshown?.let { Maybe.just(it) }
                        ?: Maybe.empty()
        }
    }

    /**
     * Each distinct cached user triggers a recache; errors become an empty list so the stream
     * keeps running, and every result requests a model refresh.
     */
    private fun startCachingExercise() {
        userInteractor.getCacheUser()
            .distinctUntilChanged()
            .flatMapSingle { user ->
                cacheExercises(user)
                    .doOnSuccess {
                        Timber.d("Notification exercises was updated. Count exercises: ${it.size}")
                    }
                    .onErrorResumeNext {
                        Timber.e(it, "Error when caching exercises to notification")
                        Single.just(emptyList())
                    }
            }
            .subscribe(
                {
                    retrySubject.onNext(Unit)
                },
                {
                    Timber.e(it, "Error when update exercises to notification")
                }
            )
            .exhaustive
    }

    private fun cacheExercises(user: User): Single<List<Exercise>> {
        // A user with no language gets no exercises and nothing is loaded.
        if (user.languageCode.isBlank()) {
            return Single.just(emptyList())
        }

        val singleExerciseFromCache = repository.getExercisesFromCache()
            .map {
                // Reload when the cache is empty, belongs to other user values, is older than two
                // days, or has at most one uncompleted exercise left; e.g. a cache loaded three
                // days ago is reloaded.
                val isOldCache = it.exercises.isEmpty()
                        || it.userId != user.id
                        || it.userLang != user.languageCode
                        || it.userLangToLearn != user.activeProfile
                        || it.userAdultContent != user.settings.adultContent
                        || Date().time - it.loadedDate.time > TimeUnit.DAYS.toMillis(2)
                        || it.exercises.count { it.isComplete != true } <= 1

                isOldCache to it.exercises
            }
            .toSingle(true to emptyList())
            .flatMap { (updateCache, exercises) ->
                if (updateCache) {
                    repository.loadExercises()
                        .map { newExercises ->
                            if (exercises.isNotEmpty()) {
                                // Shown and completed flags are matched by exercise id; loaded
                                // exercises with an id not in the old cache keep the flags they
                                // were loaded with.
                                val completedIds = exercises.filter { it.isComplete == true }
                                val shownIds = exercises.filter { it.isNotificationShown == true }

                                newExercises.forEach {
                                    if (shownIds.any { shown -> shown.id == it.id }) {
                                        it.isNotificationShown = true
                                    }

                                    if (completedIds.any { complete -> complete.id == it.id }) {
                                        it.isComplete = true
                                    }
                                }
                            }

                            newExercises
                        }
                        .map {
                            // Stores the user values that the staleness check compares on the next
                            // run.
                            ExercisesCache(
                                exercises = it,
                                loadedDate = Date(),
                                userId = user.id,
                                userLang = user.languageCode,
                                userLangToLearn = user.activeProfile,
                                userAdultContent = user.settings.adultContent
                            )
                        }
                        .flatMap {
                            // The list is emitted only after the cache save completes.
                            repository.saveExerciseToCache(it).toSingleDefault(it.exercises)
                        }
                        .subscribeOn(Schedulers.io())
                } else {
                    Single.just(exercises)
                }
            }

        // When notifications are disabled, the cache is neither read nor reloaded and an empty
        // list is returned.
        return getNotificationSetting().flatMap { setting ->
            if (setting.enable) singleExerciseFromCache else Single.just(emptyList())
        }
    }

    private fun getSavedNotificationSchedule() = repository.getScheduleNotification()

    companion object {
        // One day in milliseconds, the default interval.
        private val NOTIFICATION_INTERVAL = TimeUnit.DAYS.toMillis(1)

        fun defaultExerciseNotificationSetting(): ExerciseNotificationSetting {
            // The calendar starts at the epoch in the local zone and only the hour is set, so
            // firstDate lies in the past and calculateNotificationTime steps forward from it by
            // whole intervals.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = 0L
            calendar[Calendar.HOUR_OF_DAY] = DEFAULT_NOTIFICATION_HOUR
            return ExerciseNotificationSetting(
                enable = true,
                firstDate = calendar.time,
                timezoneOffset = TimeZone.getDefault().rawOffset,
                interval = NOTIFICATION_INTERVAL
            )
        }
    }
}
