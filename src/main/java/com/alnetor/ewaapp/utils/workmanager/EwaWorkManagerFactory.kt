package com.alnetor.ewaapp.utils.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Builds the app's workers with their injected dependencies: each worker class has a child
 * factory in the map. Unknown classes give null, so WorkManager falls back to its default.
 */
class EwaWorkManagerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?: return null
        return factory.get().create(appContext, workerParameters)
    }

    interface ChildWorkerFactory {
        fun create(context: Context, params: WorkerParameters): ListenableWorker
    }
}
