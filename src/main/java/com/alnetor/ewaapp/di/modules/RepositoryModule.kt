/*
 * Binds three repository interfaces to their implementations as singletons, so every injection
 * point in the singleton-scoped component shares one instance of each. Binds methods need no body,
 * which is why the module is an interface.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.data.repository.MementoRepositoryImpl
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.presentation.courses.data.repository.CourseProgressRepositoryImpl
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.presentation.courses.lesson.data.repository.LessonRepositoryImpl
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepositoryModule {

    /**
     * Dagger obtains CourseProgressRepositoryImpl from the graph itself, so the implementation
     * must be injectable there.
     */
    @Singleton
    @Binds
    fun provideCourseProgressRepository(impl: CourseProgressRepositoryImpl): CourseProgressRepository

    @Singleton
    @Binds
    fun provideLessonRepository(impl: LessonRepositoryImpl): LessonRepository

    @Singleton
    @Binds
    fun provideMementoRepository(impl: MementoRepositoryImpl): MementoRepository

}
