/*
 * Stores and reads course and lesson progress through CourseProgressDao, converting between the
 * domain CourseProgress and LessonProgress types and the database models. Every operation returns
 * a Completable or Single whose DAO work is subscribed on the io scheduler, so nothing runs until
 * a caller subscribes. Reads fill null database columns with fixed defaults, while writes copy
 * every domain field as given. Saving a whole course is guarded by an emptiness check, the other
 * writes have no such check, and the two reset methods hand straight off to the DAO.
 */
package com.alnetor.ewaapp.presentation.courses.data.repository

import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao
import com.alnetor.ewaapp.presentation.courses.data.database.model.LessonProgressDbModel
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseProgress
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.utils.extensions.empty
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CourseProgressRepositoryImpl @Inject constructor(
    private val courseProgressDao: CourseProgressDao
) : CourseProgressRepository {

    // Only stores the progress when nothing is saved for this course yet.
    override fun saveCourseProgress(courseProgress: CourseProgress): Completable =
        courseProgressDao.getCourseWithLessons(courseProgress.id)
            .isEmpty()
            .flatMapCompletable { isEmpty ->
                if (isEmpty) {
                    // The callable runs only on subscription and writes the course row first, then
                    // all lesson rows. An exception from either write ends the Completable with
                    // that error, and any later write is not done.
                    Completable.fromCallable {
                        courseProgressDao.upsertCourseProgress(
                            courseId = courseProgress.id,
                            activeLessonId = courseProgress.activeLessonId
                        )
                        // The spread operator passes the mapped lessons as one vararg call, so a
                        // course with no lessons makes a call with an empty array.
                        courseProgressDao.upsertLessonProgress(
                            *courseProgress.lessons.map { lessonProgress ->
                                LessonProgressDbModel(
                                    id = lessonProgress.id,
                                    courseId = lessonProgress.courseId,
                                    progress = lessonProgress.progress,
                                    lastActiveSection = lessonProgress.lastActiveSection,
                                    coinsCount = lessonProgress.coinsCount,
                                    promoAction = lessonProgress.promoAction,
                                    isFree = lessonProgress.isFree
                                )
                            }.toTypedArray()
                        )
                    }
                } else Completable.complete()
            }
            .subscribeOn(Schedulers.io())

    /**
     * getCourseWithLessons yields at most one item here, so toSingle turns an absent course into a
     * NoSuchElementException error rather than an empty result.
     */
    override fun getCourseProgressById(courseId: String): Single<CourseProgress> =
        courseProgressDao.getCourseWithLessons(courseId)
            .subscribeOn(Schedulers.io())
            .map { progress ->
                CourseProgress(
                    id = progress.courseProgressDbModel.id,
                    activeLessonId = progress.courseProgressDbModel.lastActiveLesson,
                    lessons = progress.lessonProgressDbModel.map {
                        // Null columns become defaults: progress 0.0, lastActiveSection -1,
                        // coinsCount 0 and promoAction String.empty. For example, a row stored
                        // with only its ids and isFree reads back with exactly those values.
                        LessonProgress(
                            id = it.id,
                            courseId = it.courseId,
                            progress = it.progress ?: 0.0,
                            lastActiveSection = it.lastActiveSection ?: -1,
                            coinsCount = it.coinsCount ?: 0,
                            promoAction = it.promoAction ?: String.empty,
                            isFree = it.isFree
                        )
                    }
                )
            }
            .toSingle()

    /**
     * Unlike saveCourseProgress, this writes the course row whether or not progress already
     * exists, storing the given lessonId as the active lesson.
     */
    override fun setActiveLessonId(courseId: String, lessonId: String): Completable =
        Completable.fromCallable {
            courseProgressDao.upsertCourseProgress(
                courseId = courseId,
                activeLessonId = lessonId
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Uses the same null defaults as getCourseProgressById, and a missing lesson makes the Single
     * fail instead of completing empty.
     */
    override fun getLessonProgress(lessonId: String): Single<LessonProgress> =
        courseProgressDao.getLessonProgress(lessonId)
            .subscribeOn(Schedulers.io())
            .map { lessonProgress ->
                LessonProgress(
                    id = lessonProgress.id,
                    courseId = lessonProgress.courseId,
                    progress = lessonProgress.progress ?: 0.0,
                    lastActiveSection = lessonProgress.lastActiveSection ?: -1,
                    coinsCount = lessonProgress.coinsCount ?: 0,
                    promoAction = lessonProgress.promoAction ?: String.empty,
                    isFree = lessonProgress.isFree
                )
            }
            .toSingle()

    /**
     * Writes one lesson row built from every field of the domain object, with no existence check,
     * unlike saveCourseProgress.
     */
    override fun updateLessonProgress(lessonProgress: LessonProgress): Completable =
        Completable.fromCallable {
            courseProgressDao.upsertLessonProgress(
                LessonProgressDbModel(
                    id = lessonProgress.id,
                    courseId = lessonProgress.courseId,
                    progress = lessonProgress.progress,
                    lastActiveSection = lessonProgress.lastActiveSection,
                    coinsCount = lessonProgress.coinsCount,
                    promoAction = lessonProgress.promoAction,
                    isFree = lessonProgress.isFree
                )
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Both reset methods return the DAO's own Completable and only move its subscription to the io
     * scheduler.
     */
    override fun resetLessonProgress(lessonId: String): Completable =
        courseProgressDao.resetLessonProgress(lessonId).subscribeOn(Schedulers.io())

    override fun resetProgress(): Completable =
        courseProgressDao.dropAllProgress().subscribeOn(Schedulers.io())
}
