/*
 * Builds the app's WorkManager factory from a map of worker classes to child factories that Dagger
 * collects by multibinding. The nested interface holds the abstract @Binds entries, because the
 * object itself has only concrete @Provides methods, and the includes attribute pulls it in.
 */
package com.alnetor.ewaapp.di.modules

import androidx.work.ListenableWorker

import com.alnetor.ewaapp.di.annotations.WorkerKey
import com.alnetor.ewaapp.utils.workmanager.EwaWorkManagerFactory
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Provider
import javax.inject.Singleton

@Module(includes = [WorkManagerModule.Abstract::class])
object WorkManagerModule {

    @Singleton
    @Provides
    fun provideWorkManagerFactory(workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<EwaWorkManagerFactory.ChildWorkerFactory>>): EwaWorkManagerFactory =
        EwaWorkManagerFactory(workerFactories)

    @Module
    interface Abstract {
        // Registers CompleteLessonWorker.Factory under the CompleteLessonWorker key. Each further
        // worker needs its own entry like this one.
        @Binds
        @IntoMap
        @WorkerKey(CompleteLessonWorker::class)
        fun provideCompleteLessonWorkerFactory(worker: CompleteLessonWorker.Factory): EwaWorkManagerFactory.ChildWorkerFactory
    }
}
