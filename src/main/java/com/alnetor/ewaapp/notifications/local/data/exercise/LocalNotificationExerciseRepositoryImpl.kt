/*
 * Serves exercise reminders from three sources: the course API, a Realm cache of exercises and the
 * notification DAO. Exercises fetched by loadExercises can be stored with saveExerciseToCache and
 * read back with getExercisesFromCache, while single exercises are read and written by id.
 * Schedule and setting both go through the same DAO table as NotificationScheduleDbModel rows,
 * each under its own fixed key. Private convert and convertSetting overloads map domain types to
 * storage models and back, and each read-side conversion turns missing fields into null instead of
 * an error.
 */
package com.alnetor.ewaapp.notifications.local.data.exercise

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseNotificationSchedule
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseNotificationSetting
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExercisesCache
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber
import java.util.Date

class LocalNotificationExerciseRepositoryImpl(
    private val apiService: ApiService,
    private val notificationDao: NotificationDao,
) : LocalNotificationExerciseRepository {

    /**
     * Flattens every course's exercise list into one list and mutates each exercise in place,
     * copying the course number into notificationId and the course title into title. A course with
     * null exercises adds nothing.
     */
    override fun loadExercises(): Single<List<Exercise>> {
        return apiService.getDialogsCourse()
            .map { response ->
                response.result?.flatMap { course ->
                    val exercises = course.exercises ?: emptyList()
                    exercises.map {
                        it.apply {
                            notificationId = course.number
                            title = course.title
                        }
                    }
                }
            }
    }

    /**
     * Realm instances are closed by use, so the found row is copied out with copyFromRealm before
     * returning. No row gives an empty Maybe from fromCallable.
     */
    override fun getExercisesFromCache(): Maybe<ExercisesCache> {
        return Maybe.fromCallable {
            Realm.getDefaultInstance().use {
                it.where(ExercisesCacheDb::class.java).findFirst()?.let { exercisesCache ->
                    it.copyFromRealm(exercisesCache)
                }
            }
        }.flatMap {
            // A cache row with any null field converts to null and yields an empty Maybe, so a
            // partial cache reads as no cache rather than an error.
            convert(it)?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    override fun getExerciseById(id: String): Maybe<Exercise> {
        return Maybe.fromCallable {
            Realm.getDefaultInstance().use {
                // Matches on the field name taken from the Exercise.id property reference, and
                // copies the result out of Realm before the instance is closed.
                it.where(Exercise::class.java).equalTo(Exercise::id.name, id).findFirst()?.let { exercise ->
                    it.copyFromRealm(exercise)
                }
            }
        }
    }

    override fun insertOrUpdateExercise(exercise: Exercise): Completable {
        return Completable.fromCallable {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transaction ->
                    transaction.insertOrUpdate(exercise)
                }
            }
        }
    }

    override fun saveExerciseToCache(cache: ExercisesCache): Completable {
        return Completable.fromCallable {
            // Conversion runs before Realm is opened, so a failure here leaves the stored cache
            // untouched.
            val cacheDb = convert(cache)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transaction ->
                    transaction.where(ExercisesCacheDb::class.java).findAll().deleteAllFromRealm()
                }
                // The earlier transaction deletes every cache row first, so at most one row exists
                // and findFirst in getExercisesFromCache reads this one.
                realm.executeTransaction { transaction ->
                    transaction.insertOrUpdate(cacheDb)
                }
            }
        }
    }

    override fun setScheduleNotification(schedule: ExerciseNotificationSchedule): Completable {
        // Conversion is deferred inside fromCallable so that it, and the DAO insert, run on the io
        // scheduler set below.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable {
                notificationDao.insertNotificationSchedule(it)
            }
            .subscribeOn(Schedulers.io())

    }

    override fun getScheduleNotification(): Maybe<ExerciseNotificationSchedule> {
        // Reads only the row stored under DB_SCHEDULE_KEY, never the setting row.
        return notificationDao.getNotificationSchedule(DB_SCHEDULE_KEY)
            .subscribeOn(Schedulers.io())
            .map { convert(it) }
    }

    override fun setSettingNotification(setting: ExerciseNotificationSetting): Completable {
        return Single.fromCallable { convertSetting(setting) }
            .flatMapCompletable {
                // Uses the same insert as the schedule; the DB_SETTING_KEY id set by
                // convertSetting keeps it in a separate row.
                notificationDao.insertNotificationSchedule(it)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getSettingNotification(): Maybe<ExerciseNotificationSetting> {
        return notificationDao.getNotificationSchedule(DB_SETTING_KEY)
            .subscribeOn(Schedulers.io())
            .map { convertSetting(it) }
    }

    /**
     * Stores the date as epoch milliseconds; interval and timezoneOffset are not passed here.
     */
    private fun convert(schedule: ExerciseNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = schedule.enable,
            time = schedule.date.time
        )
    }

    private fun convert(dbModel: NotificationScheduleDbModel): ExerciseNotificationSchedule? {
        // A null enable or time makes !! throw; the error is logged and null returned. For
        // example, a row with enable = true and time = null gives null.
        return try {
            ExerciseNotificationSchedule(
                enable = dbModel.enable!!,
                date = Date(dbModel.time!!)
            )
        } catch (error: Throwable) {
            Timber.d(error)
            null
        }
    }

    /**
     * Unlike the schedule, the setting also persists interval and timezoneOffset, with firstDate
     * as epoch milliseconds.
     */
    private fun convertSetting(setting: ExerciseNotificationSetting): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SETTING_KEY,
            enable = setting.enable,
            time = setting.firstDate.time,
            interval = setting.interval,
            timezoneOffset = setting.timezoneOffset
        )
    }

    private fun convertSetting(dbModel: NotificationScheduleDbModel): ExerciseNotificationSetting? {
        // All four fields are required; any null one is logged and gives null.
        return try {
            ExerciseNotificationSetting(
                enable = dbModel.enable!!,
                firstDate = Date(dbModel.time!!),
                timezoneOffset = dbModel.timezoneOffset!!,
                interval = dbModel.interval!!,
            )
        } catch (error: Throwable) {
            Timber.d(error)
            null
        }
    }

    private fun convert(cache: ExercisesCache): ExercisesCacheDb {
        // Copies the exercises into a RealmList, the list type the Realm model stores.
        val list = RealmList<Exercise>().apply {
            cache.exercises.forEach(::add)
        }
        return ExercisesCacheDb(
            exercises = list,
            loadedDate = cache.loadedDate.time,
            userId = cache.userId,
            userLang = cache.userLang,
            userLangToLearn = cache.userLangToLearn,
            userAdultContent = cache.userAdultContent,
        )
    }

    /**
     * toList copies the Realm list into a plain list; any null field, including the list itself,
     * is logged and gives null.
     */
    private fun convert(cacheDb: ExercisesCacheDb): ExercisesCache? {
        return try {
            ExercisesCache(
                exercises = cacheDb.exercises!!.toList(),
                loadedDate = Date(cacheDb.loadedDate!!),
                userId = cacheDb.userId!!,
                userLang = cacheDb.userLang!!,
                userLangToLearn = cacheDb.userLangToLearn!!,
                userAdultContent = cacheDb.userAdultContent!!,
            )
        } catch (error: Throwable) {
            Timber.d(error)
            null
        }
    }

    companion object {

        /**
         * Schedule and setting share one notification table and are told apart only by this `id`
         * key. The two values must stay distinct.
         */
        const val DB_SCHEDULE_KEY = "exercise"
        const val DB_SETTING_KEY = "exercise_setting"
    }
}
