/*
 * Room DAO for course and lesson progress. The upserts first try an insert that ignores conflicts,
 * then update the row when the insert returns -1. A full wipe deletes lessons before courses
 * inside one transaction and runs when the returned Completable is subscribed. Reads come back as
 * Maybe, which completes empty when no row matches.
 */
package com.alnetor.ewaapp.presentation.courses.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressDbModel
import com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressWithLessons
import com.alnetor.ewaapp.presentation.courses.data.database.model.LessonProgressDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Course and lesson progress. Upserts insert a row and update it when it already exists.
 */
@Dao
abstract class CourseProgressDao {

    /**
     * With IGNORE, a primary-key conflict returns -1 instead of throwing, and both upserts rely on
     * that.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertCourseProgress(courseProgressDbModel: CourseProgressDbModel): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertLessonProgress(lessonProgressDbModel: LessonProgressDbModel): Long

    @Update
    protected abstract fun updateLesson(lessonProgressDbModel: LessonProgressDbModel)

    @Transaction
    open fun upsertCourseProgress(courseId: String, activeLessonId: String?) {
        val rowId = insertCourseProgress(CourseProgressDbModel(courseId, activeLessonId))
        // A return of -1 means the course row exists, so only its last active lesson is
        // overwritten.
        if (rowId == -1L) {
            setCourseLastActiveLessonId(courseId, activeLessonId)
        }
    }

    @Transaction
    open fun upsertLessonProgress(vararg lessonsProgress: LessonProgressDbModel) {
        lessonsProgress.forEach {
            // Each lesson is handled on its own. An existing row is fully replaced by @Update,
            // including coinsCount, promoAction and isFree.
            if (insertLessonProgress(it) == -1L) {
                updateLesson(it)
            }
        }
    }

    @Query("delete from lesson_progress")
    protected abstract fun deleteAllLessonProgress()

    @Query("delete from course_progress")
    protected abstract fun deleteAllCourseProgress()

    @Transaction
    protected open fun deleteAllProgress() {
        // Both deletes share one transaction, so a failure rolls back both tables.
        deleteAllLessonProgress()
        deleteAllCourseProgress()
    }

    /**
     * Nothing is deleted until subscription, and the work runs on the subscriber's thread.
     */
    open fun dropAllProgress(): Completable = Completable.fromAction { deleteAllProgress() }

    @Query("update course_progress set lastActiveLesson = :lastActiveLessonId where id = :id")
    protected abstract fun setCourseLastActiveLessonId(id: String, lastActiveLessonId: String?)

    /**
     * Only progress and section are cleared; coins, promo action and the free flag stay.
     */
    @Query("update lesson_progress set progress = null, lastActiveSection = null where id = :lessonId")
    abstract fun resetLessonProgress(lessonId: String): Completable

    /**
     * The course row and its lesson rows are read in one transaction, so the relation sees a
     * consistent set.
     */
    @Transaction
    @Query("select * from course_progress where id = :id")
    abstract fun getCourseWithLessons(id: String): Maybe<CourseProgressWithLessons>

    @Query("select * from lesson_progress where id = :id")
    abstract fun getLessonProgress(id: String): Maybe<LessonProgressDbModel>
}
