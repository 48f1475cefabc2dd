/*
 * Turns a course's lessons into list rows, one LessonAdapterItem per lesson in the same order, and
 * stamps each row with the same user-blocked flag.
 */
package com.alnetor.ewaapp.presentation.courses.details.mapper

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.details.adapter.models.LessonAdapterItem
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import javax.inject.Inject

class CourseDetailsMapper @Inject constructor() {

    /**
     * An empty lessons list gives an empty result.
     */
    fun map(
            lessons: List<CourseLesson>,
            isUserBlocked: Boolean
    ): List<IListItem> =
            lessons.map {
                // Arguments are positional, so their order must match LessonAdapterItem's
                // constructor; startEarned fills starsEarned.
                LessonAdapterItem(
                        it.lessonId,
                        it.isFree,
                        it.image,
                        it.title,
                        isUserBlocked,
                        it.startEarned
                )
            }
}
