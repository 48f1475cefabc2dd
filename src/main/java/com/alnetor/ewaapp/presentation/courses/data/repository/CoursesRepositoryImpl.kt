/*
 * Fetches courses from ApiService and turns the network responses into domain Course objects, each
 * with its CourseLesson list. Both loading methods subscribe on the io scheduler and pass each
 * response through convertCourseResponseToModel, which calls the lesson and image converters for
 * nested data. Any failure during conversion is rethrown as an IllegalArgumentException carrying
 * the response text, so the returned Single ends with that error.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository

import com.alnetor.ewaapp.api.models.ImageModel
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.models.ImageResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.CourseLessonResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.CourseResponse
import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CoursesRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : CoursesRepository {

    /**
     * Converts every row of the list result in order, so one bad row fails the whole list and no
     * partial list is emitted.
     */
    override fun loadCourses(): Single<List<Course>> {
        return apiService.getMainCoursesList()
            .subscribeOn(Schedulers.io())
            .map { coursesListResponse ->
                coursesListResponse.result.rows.map { convertCourseResponseToModel(it) }
            }
    }

    /**
     * Logs the failure together with the requested id. doOnError does not consume the error, so
     * subscribers still receive it after logging.
     */
    override fun loadCourseById(courseId: String): Single<Course> {
        return apiService.getCourseById(courseId)
            .subscribeOn(Schedulers.io())
            .map { convertCourseResponseToModel(it.result.course) }
            .doOnError { Timber.e(it, "Failed loadCourseById. CourseId: $courseId") }
    }

    /**
     * The try covers the whole build, including nested lesson and image conversion. Any Throwable
     * is wrapped with the response text to help trace bad data. A null image or background image
     * stays null, and null lessons become an empty list.
     */
    private fun convertCourseResponseToModel(courseResponse: CourseResponse): Course {
        try {
            return Course(
                id = courseResponse.id,
                origin = courseResponse.origin,
                title = courseResponse.title,
                description = courseResponse.description,
                lessonsTotal = courseResponse.lessonsTotal,
                progress = courseResponse.progress,
                starsTotal = courseResponse.starsTotal,
                starsEarned = courseResponse.starsEarned,
                image = courseResponse.image?.let { convertImageResponse(it) },
                backgroundImage = courseResponse.backgroundImage?.let { convertImageResponse(it) },
                isComplete = courseResponse.isComplete,
                lessons = courseResponse.lessons?.map { convertLessonResponseToModel(it) } ?: emptyList()
            )
        } catch (e: Throwable) {
            throw IllegalArgumentException("Failed convert CourseResponse. CourseResponse: $courseResponse", e)
        }
    }

    /**
     * Has no try of its own, so its failures reach the catch in convertCourseResponseToModel.
     */
    private fun convertLessonResponseToModel(lessonResponse: CourseLessonResponse): CourseLesson {
        return CourseLesson(
            lessonId = lessonResponse.lessonId,
            origin = lessonResponse.origin,
            courseId = lessonResponse.courseId,
            title = lessonResponse.title,
            image = lessonResponse.image?.let { convertImageResponse(it) },
            isFree = lessonResponse.isFree,
            promoAction = lessonResponse.promoAction,
            userHasAccess = lessonResponse.userHasAccess,
            startEarned = lessonResponse.startEarned,
            isComplete = lessonResponse.isComplete,
            isLocked = lessonResponse.isLocked,
            progress = lessonResponse.progress
        )
    }

    /**
     * Builds a new ImageModel on each call and sets its four fields from the small, medium, large
     * and xlarge values.
     */
    private fun convertImageResponse(imageResponse: ImageResponse): ImageModel {
        return ImageModel().apply {
            s = imageResponse.small
            m = imageResponse.medium
            l = imageResponse.large
            xl = imageResponse.xlarge
        }
    }
}
