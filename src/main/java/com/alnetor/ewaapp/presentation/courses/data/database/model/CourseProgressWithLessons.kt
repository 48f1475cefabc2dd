package com.alnetor.ewaapp.presentation.courses.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A course row with all lesson rows of that course.
 */
class CourseProgressWithLessons {

    @Embedded
    lateinit var courseProgressDbModel: CourseProgressDbModel

    @Relation(parentColumn = "id", entityColumn = "courseId")
    lateinit var lessonProgressDbModel: List<LessonProgressDbModel>
}
