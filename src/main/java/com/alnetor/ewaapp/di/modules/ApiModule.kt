/*
 * Supplies the lesson and memento network services as singletons. LessonService is an anonymous
 * adapter whose only method forwards the lesson id to ApiService, so lesson requests go through
 * the same client ApiService uses.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.api.MementoApi
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ApiModule {

    @Provides
    @Singleton
    fun provideLessonService(apiService: ApiService): LessonService = object : LessonService {
        override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> = apiService.getLessonWithExercisesById(lessonId)
    }

    @Provides
    @Singleton
    fun provideMementoApi(retrofit: Retrofit): MementoApi = retrofit.create(MementoApi::class.java)
}
