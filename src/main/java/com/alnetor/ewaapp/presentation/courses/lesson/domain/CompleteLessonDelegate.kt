package com.alnetor.ewaapp.presentation.courses.lesson.domain

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Sends the result of a finished lesson in the background: the fail counts by exercise id go to
 * CompleteLessonWorker, which runs once the network is there and retries on errors.
 */
class CompleteLessonDelegate @Inject constructor(private val context: Context) {

    fun completeLesson(exercisesResults: Map<String, Int>) {
        val input = Data.Builder()
            .putString(CompleteLessonWorker.EXERCISES, Gson().toJson(exercisesResults))
            .build()
        val request = OneTimeWorkRequest.Builder(CompleteLessonWorker::class.java)
            .setInputData(input)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
