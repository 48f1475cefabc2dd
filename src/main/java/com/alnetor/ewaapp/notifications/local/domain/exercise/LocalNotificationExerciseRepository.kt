/*
 * Storage for the exercise notification: loading exercises, a cache of them, single exercises by
 * id, and the saved schedule and setting. Reads return Maybe, so callers must handle an empty
 * result; writes are Completables.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface LocalNotificationExerciseRepository {
    fun loadExercises(): Single<List<Exercise>>

    fun getExercisesFromCache(): Maybe<ExercisesCache>

    fun getExerciseById(id: String): Maybe<Exercise>

    fun insertOrUpdateExercise(exercise: Exercise): Completable

    fun saveExerciseToCache(cache: ExercisesCache): Completable

    fun setScheduleNotification(schedule: ExerciseNotificationSchedule): Completable

    fun getScheduleNotification(): Maybe<ExerciseNotificationSchedule>

    fun setSettingNotification(setting: ExerciseNotificationSetting): Completable

    fun getSettingNotification(): Maybe<ExerciseNotificationSetting>
}
