/*
 * Gives the local notification feature its exercise data from the API and through stored-exercise
 * operations, plus the user's notification time, which is kept as JSON in preferences.
 * Stored-exercise operations are deferred Rx sources built from callable objects, so nothing runs
 * until something subscribes. setNotificationTime writes the time through the injected Gson, and
 * getNotificationTime reads it back the same way.
 */
package com.alnetor.ewaapp.notifications.local.data

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationRepository
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationTimeModel
import com.alnetor.ewaapp.notifications.local.model.Exercise
import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingExercise
import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingRequestBody
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class LocalNotificationRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val preferencesManager: PreferencesManager,
    private val gson: Gson
) :
    LocalNotificationRepository {

    override fun loadExercises(): Single<List<Exercise>> {
        // The LoadExercises mapper turns the dialogs course response into the exercise list.
        return apiService.getDialogsCourse()
            .flatMap(LoadExercises())
    }

    override fun completeLesson(id: String, lessonId: String): Completable {
        // Reports one exercise as done within the given lesson. Both numeric fields are sent as 0.
        val requestBody = ResultingRequestBody(
            listOf(
                ResultingExercise(
                    id,
                    0
                )
            ),
            0
        )
        // toCompletable drops the response value and keeps only success or error.
        return apiService.completeLesson(lessonId, requestBody).toCompletable()
    }

    override fun getExercisesFromCache(): Single<List<Exercise>> {
        // Each subscription runs the callable again, on whatever scheduler the subscriber uses.
        return Single.fromCallable(GetExercisesFromCache())
    }

    override fun getExerciseById(id: String): Maybe<Exercise> {
        // Maybe.fromCallable completes empty, rather than failing, when the callable returns null.
        return Maybe.fromCallable(GetExerciseById(id))

    }

    override fun insertOrUpdateExercise(exercise: Exercise): Completable {
        return Completable.fromCallable(InsertOrUpdateExercise(exercise))
    }

    override fun insertOrUpdateExercises(exercises: List<Exercise>): Completable {
        return Completable.fromCallable(InsertOrUpdateExercises(exercises))
    }

    override fun deleteAllExercises(): Completable {
        return Completable.fromCallable(DeleteAllExercises())
    }

    override fun getNotificationTime(): NotificationTimeModel? {
        val notificationTime = preferencesManager.notificationTimeModel

        // With nothing stored, null is returned without any parsing.
        return if (notificationTime == null) {
            null
        } else {
            gson.fromJson(notificationTime, NotificationTimeModel::class.java)
        }
    }

    override fun setNotificationTime(date: Date?) {
        // A null date stores the default setting's firstDate with the flag false, while a given
        // date is stored with the flag true. Either way, a value is written.
        if (date == null) {
            val notificationTimeModel = NotificationTimeModel(LocalNotificationExerciseInteractor.defaultExerciseNotificationSetting().firstDate, false)
            preferencesManager.notificationTimeModel = gson.toJson(notificationTimeModel)
        } else {
            val notificationTimeModel = NotificationTimeModel(date, true)
            preferencesManager.notificationTimeModel = gson.toJson(notificationTimeModel)
        }

    }

    /**
     * Read straight from preferences, with no JSON parsing.
     */
    override fun getDevNotificationInterval(): Long =
        preferencesManager.getDevNotificationInterval()
}
