/*
 * Loads the words for one lesson from ApiService and converts the response into the domain
 * LessonWords through the toEntity extension.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.presentation.courses.data.entity.LessonWordsResponse
import com.alnetor.ewaapp.presentation.courses.data.model.toEntity
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWords
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonWordsRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : LessonWordsRepository {

    /**
     * The request runs on the io scheduler. Errors from the call or from toEntity reach the
     * subscriber without extra logging or wrapping.
     */
    override fun getLessonWords(lessonId: String): Single<LessonWords> =
        apiService.getLessonWordsById(lessonId)
            .subscribeOn(Schedulers.io())
            .map(LessonWordsResponse::toEntity)
}
