/*
 * Completes a lesson in the background under WorkManager by reading a JSON object of exercises
 * from the input data, decoding it with Gson and passing the map to the lesson repository. The
 * nested Factory receives the repository by injection and hands it to each worker it creates.
 */
package com.alnetor.ewaapp.utils.workmanager.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class CompleteLessonWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val lessonRepository: LessonRepository
) : RxWorker(context, workerParameters) {

    companion object {
        const val EXERCISES = "EXERCISES"
    }

    private val gson: Gson =
        GsonBuilder()
            .serializeNulls()
            .create()

    override fun createWork(): Single<Result> {

        // Decoding into Map<String, Any> leaves values in Gson's generic forms, so JSON numbers
        // arrive as Double and nested objects as maps.
        val exercises = gson.fromJson<Map<String, Any>>(
            inputData.getString(EXERCISES),
            object : TypeToken<Map<String, Any>>() {}.type
        )

        return lessonRepository.completeLesson(exercises)
            .toSingleDefault(Result.success())
            .onErrorReturn {
                Result.retry()
            }
    }

    class Factory @Inject constructor(
        private val lessonRepository: LessonRepository
    ) : EwaWorkManagerFactory.ChildWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return CompleteLessonWorker(
                context,
                params,
                lessonRepository
            )
        }
    }
}
