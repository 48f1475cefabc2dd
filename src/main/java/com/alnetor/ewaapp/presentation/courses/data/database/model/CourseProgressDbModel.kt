package com.alnetor.ewaapp.presentation.courses.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored progress of one course: the lesson the user works on.
 */
@Entity(tableName = "course_progress")
data class CourseProgressDbModel(
    @PrimaryKey val id: String,
    val lastActiveLesson: String?
)
